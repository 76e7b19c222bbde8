/*
 * Runs a suit workstation block that stores eight item slots and charges a suit armour piece or
 * rechargeable battery from redstone fuel. Each server tick, serverTick checks slot 1 for a
 * chargeable item. If slot 0 holds fuel, chargeItem removes one fuel item and raises the stored
 * charge, capped at the maximum. Every inventory change marks the block for saving and, on the
 * server, pushes a block update. The update tag is the full saved tag, so clients get the
 * inventory. The class also opens SuitWorkstationMenu and supplies a GeckoLib animation cache.
 */
package by.calterio.irradiation.block;

import by.calterio.irradiation.client.screen.SuitWorkstationMenu;
import by.calterio.irradiation.data.component.AntiradSuitComponent;
import by.calterio.irradiation.data.component.ChargeComponent;
import by.calterio.irradiation.item.AntiradSuitArmorItem;
import by.calterio.irradiation.item.SuitUpgradeItem;
import by.calterio.irradiation.item.custom.RechargableBatteryItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SuitWorkstationBlockEntity extends BlockEntity implements GeoBlockEntity, MenuProvider {

    /**
     * GeckoLib animation state for this block entity, built once per instance and handed back by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public SuitWorkstationBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.SUIT_WORKSTATION_BLOCK_ENTITY.get(), pos, blockState);
    }

    /**
     * Slot layout: 0 holds fuel, 1 holds the item being charged, and 2 to 7 hold upgrades. Every
     * change goes through onContentsChanged, so saving and client sync follow automatically.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(8) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
            // Only the server sends the update. getUpdatePacket then carries the saved tag,
            // including the inventory, to clients.
            if (!level.isClientSide) {
                level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
            }
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // isItemValid picks the rule by slot index, so each slot has its own filter.
            if (slot == 0) {
                return stack.is(Items.REDSTONE) || stack.is(Items.REDSTONE_BLOCK);
            }
            else if(slot == 1) {
                return slot1ValidItem(stack);
            }
            else {
                // Covers every index other than 0 and 1, meaning slots 2 to 7 of the eight.
                return 	stack.getItem() instanceof SuitUpgradeItem;
            }

        }
    };

    public ItemStackHandler getInventory(){
        return inventory;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // getCompound returns an empty tag when the "Inventory" key is missing.
        inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("Inventory", inventory.serializeNBT(registries));
    }

    private int tickCount = 0;

    /**
     * Takes the item in slot 1 only when it is a suit piece or a battery. The fuel type in slot 0
     * then sets the charge gained: 2 per redstone dust, 18 per redstone block.
     */
    public void serverTick(Level level, BlockPos pos, BlockState blockState) {
        tickCount++;
        if(slot1ValidItem(this.inventory.getStackInSlot(1))) {
            ItemStack stack = this.inventory.getStackInSlot(1);
            ItemStack fuelItem = this.inventory.getStackInSlot(0);
            // Slot 0 holds one item type at a time, so at most one of these two branches runs per
            // tick.
            if (fuelItem.is(Items.REDSTONE)) {
                chargeItem(stack, 2.0f);
            }
            if (fuelItem.is(Items.REDSTONE_BLOCK)) {
                chargeItem(stack, 18.0f);
            }
        }
    }

    @Override
    public Component getDisplayName() {
        return Component.literal("Suit Workstation");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return new SuitWorkstationMenu(containerId, inventory, this);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // saveWithoutMetadata runs saveAdditional, so the tag sent on chunk load includes the
        // "Inventory" compound.
        return saveWithoutMetadata(registries);
    }

    public void drops() {
        // The handler's stacks are copied into a SimpleContainer because Containers.dropContents
        // takes a Container and spawns each stack at this block's position.
        SimpleContainer inv = new SimpleContainer(inventory.getSlots());
        for (int i = 0; i < inventory.getSlots(); i++) {
            inv.setItem(i, inventory.getStackInSlot(i));
        }

        Containers.dropContents(this.level, this.worldPosition, inv);
    }

    private boolean slot1ValidItem(ItemStack stack){
        return stack.getItem() instanceof AntiradSuitArmorItem || stack.getItem() instanceof RechargableBatteryItem;
    }

    /**
     * Worked example: a suit at 95 of 100 charge with a redstone block gets min(100, 95 + 18) =
     * 100 and uses one block. On the next tick the full-charge check returns before any fuel is
     * taken.
     */
    private void chargeItem(ItemStack stack, float amount){

        if(stack.getItem() instanceof AntiradSuitArmorItem){
            if(AntiradSuitComponent.getCharge(stack) >= AntiradSuitComponent.getMaxCharge(stack)) return;
            // The full-charge test runs first, so fuel is taken only when charge can rise.
            // extractItem also fires onContentsChanged, which syncs the reduced fuel stack.
            inventory.extractItem(0,1,false);
            AntiradSuitComponent.setCharge(stack, Math.min(AntiradSuitComponent.getMaxCharge(stack), AntiradSuitComponent.getCharge(stack) + amount));
        }
        else if(stack.getItem() instanceof RechargableBatteryItem item){
            // Batteries read their maximum from the item class, not from the stack's component as
            // suits do.
            if(ChargeComponent.getCharge(stack) >= item.getMaxCharge()) return;
            inventory.extractItem(0,1, false);
            ChargeComponent.setCharge(stack, Math.min(item.getMaxCharge(), ChargeComponent.getCharge(stack) + amount));
        }

    }
}
