/*
 * Runs a fuel-powered suppressor that, while switched on and holding fuel, keeps a SafetyZone of
 * its current radius stored in the level's SafetyZones at its own position. On every server tick,
 * serverTick first recomputes radius, burn interval and capacity from the six upgrade slots. It
 * then pulls redstone from slot 0 into the fuel counter, refreshes or removes the zone, and
 * periodically burns one fuel point. All state is saved to NBT and sent to clients with the same
 * tag, where the GeckoLib controller chooses the work or off animation from fuel and isOn.
 */
package by.calterio.irradiation.block;

import by.calterio.irradiation.Irradiation;
import by.calterio.irradiation.client.screen.RadiationSuppressorMenu;
import by.calterio.irradiation.data.level.SafetyZone;
import by.calterio.irradiation.data.level.SafetyZones;
import by.calterio.irradiation.item.SuppressorUpgradeItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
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
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class RadiationSuppressorBlockEntity extends BlockEntity implements GeoBlockEntity, MenuProvider {
    /** Гек кеш */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /** Счетчик тиков */
    private int tickCount = 0;
    /** Радиус безопасной зоны */
    private int radius = 8;
    /** Время между сгоранием ядреного топлива */
    private int fuelInterval = 15;
    /** Базовая емкость аккумулятора */
    private int fuelCapacity = 100;
    /** Текущий запас ядерного топлива */
    private int fuel = 0;

    /**
     * Changed only through setOn. While false, serverTick removes the zone and skips fueling and
     * burning.
     */
    private boolean isOn = false;

    /** Откл анимация */
    public static final RawAnimation OFF = RawAnimation.begin().thenLoop("off");
    /** Вкл анимация */
    public static final RawAnimation WORK = RawAnimation.begin().thenLoop("work");

    public RadiationSuppressorBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.RADIATION_SUPPRESSOR_BLOCK_ENTITY.get(), pos, blockState);
    }

    /** Инвентарь блока: слот 0 — топливо, слоты 1-6 — улучшения */
    private final ItemStackHandler inventory = new ItemStackHandler(7 ) {
        // Marks the block for saving and, on the server only, sends a block update so clients get
        // the new slot contents through getUpdateTag.
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
            if (!level.isClientSide) {
                level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
            }
        }

        // Slot 0 accepts only redstone dust or redstone blocks as fuel. Every other slot (1 to 6)
        // accepts only suppressor upgrades.
        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            if (slot == 0) {
                return stack.is(Items.REDSTONE) || stack.is(Items.REDSTONE_BLOCK);
            }
            return stack.getItem() instanceof SuppressorUpgradeItem;
        }
    };

    /** Получить инвентарь возмутителя */
    public ItemStackHandler getInventory() {
        return inventory;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // WORK plays only when both the synced fuel is above zero and isOn is true. Otherwise OFF
        // loops.
        controllers.add(new AnimationController<>(this, state -> {
            if (fuel > 0 && isOn) {
                return state.setAndContinue(WORK);
            } else {
                return state.setAndContinue(OFF);
            }
        }));
    }

    /** Получить кэш анимации */
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /** Загрузить данные из NBT */
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Missing keys read as 0 or false, so a tag without these entries leaves radius, capacity,
        // interval and fuel at zero until the next computeUpgrades.
        inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
        this.radius = tag.getInt("Radius");
        this.fuelCapacity = tag.getInt("FuelCapacity");
        this.fuelInterval = tag.getInt("FuelInterval");
        this.fuel = tag.getInt("Fuel");
        this.isOn = tag.getBoolean("IsOn");
    }

    /** Сохранить данные в NBT */
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("Inventory", inventory.serializeNBT(registries));
        tag.putInt("Radius", radius);
        tag.putInt("FuelCapacity", fuelCapacity);
        tag.putInt("FuelInterval", fuelInterval);
        tag.putInt("Fuel", fuel);
        tag.putBoolean("IsOn", isOn);
    }

    /**
     * Expects a server level, since it casts level to ServerLevel to reach the zone store.
     */
    public void serverTick(Level level, BlockPos pos, BlockState state) {
        this.tickCount++;

        //Получаем список безопасных зон
        SafetyZones zones = SafetyZones.get((ServerLevel)level);

        // Runs before the on/off check so that stats follow the upgrade slots even while the
        // suppressor is off.
        this.computeUpgrades();

        //Если возмутитель выключен, то проверяем список зон, и если значение для этого возмутитель не null, то удаляем
        if (!isOn) {
            // An off suppressor leaves its fuel untouched and only clears any zone left at its
            // position.
            if (zones.getZone(pos) != null) {
                Irradiation.LOGGER.info("Removing zone at " + zones.getZone(pos).getPos().toString() + " with radius " + zones.getZone(pos).getRadius());
                zones.removeZone(pos);
            }
            return;
        }

        //Если играем установил блок редстоуна в инвентарь возмутителя, то возмутитель засасывает его и увеличит запас топлива
        if (this.getInventory().getStackInSlot(0).is(Items.REDSTONE_BLOCK) && fuel < fuelCapacity - 17) {
            // A block adds 18, and the guard keeps fuel within capacity. For example, with
            // capacity 100 a fuel of 82 is accepted and becomes 100, but 83 is refused.
            inventory.extractItem(0, 1, false);
            this.fuel += 18;
        }

        //Если играем установил редстоун в инвентарь возмутителя, то возмутитель засасывает его и увеличит запас топлива
        if (this.getInventory().getStackInSlot(0).is(Items.REDSTONE) && fuel < fuelCapacity - 1) {
            // Dust adds 2 under the same rule: with capacity 100, 98 becomes 100 and 99 is
            // refused.
            inventory.extractItem(0, 1, false);
            this.fuel += 2;
        }

        //Если хоть какой-то запас топлива есть, то мы постоянно обновляем безопасную зону
        if (fuel > 0) {
            // Replaces the entry at this position with a fresh zone, so a radius changed by
            // upgrades is applied on the next tick.
            zones.removeZone(pos);
            zones.add(new SafetyZone(pos, radius));
        }

        //Если топлива нет, мы удалям безопасную зону
        if (fuel <= 0) {
            zones.removeZone(pos);
        }

        //Если интервал еффективности пройден, то отнимаем от запаса топлива 1 пункт топлива
        if (tickCount % (fuelInterval * 20) == 0) {
            // The period is fuelInterval seconds at 20 ticks each. With the base interval of 40,
            // one point burns every 800 ticks. The clamp also lowers fuel to a reduced capacity:
            // fuel 90 with capacity 60 becomes 60.
            fuel = Math.max(0, Math.min(fuelCapacity, fuel - 1));
        }
    }

    /**
     * Rebuilds all three stats from fixed bases rather than from the current fields, so removing
     * an upgrade undoes its effect immediately.
     */
    private void computeUpgrades() {
        List<Item> upgrades = new ArrayList<>();
        for (int i = 1; i < 7; i++) {
            upgrades.add(this.getInventory().getStackInSlot(i).getItem());
        }
        int radius = 8;
        int efficiency_interval = 40;
        int capacity = 100;

        for (Item u : upgrades) {
            if (u instanceof SuppressorUpgradeItem upgrade) {
                // Each delta is added and clamped at zero after every slot. For example, two
                // upgrades with radius +4 give 8 + 4 + 4 = 16.
                radius = Math.max(0, radius + upgrade.upgrade.radius());
                efficiency_interval = Math.max(0, efficiency_interval + upgrade.upgrade.efficiency());
                capacity = Math.max(0, capacity + upgrade.upgrade.fuelCapacity());
            }
        }

        // The interval base used here is 40, replacing the field's initial 15 on the first tick.
        this.radius = radius;
        this.fuelCapacity = capacity;
        this.fuelInterval = efficiency_interval;

        // Sent on every server tick, which keeps client-side fuel and isOn current for the
        // animation and the menu.
        this.level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
    }

    @Override
    public Component getDisplayName() {
        return Component.literal("Radiation Suppressor");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInv, Player player) {
        return new RadiationSuppressorMenu(containerId, playerInv, this);
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The update packet carries the same data as saveAdditional, without id or position.
        return saveWithoutMetadata(registries);
    }

    public int getRadius() {
        return radius;
    }

    public int getFuelInterval() {
        return fuelInterval;
    }

    public int getFuelCapacity() {
        return fuelCapacity;
    }

    public int getFuel() {
        return fuel;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
    }

    public void drops() {
        // Places each slot's stack into a temporary container of the same size so that all seven
        // slots are dropped at the block position.
        SimpleContainer inventory = new SimpleContainer(this.inventory.getSlots());
        for (int i = 0; i < this.inventory.getSlots(); i++) {
            inventory.setItem(i, this.inventory.getStackInSlot(i));
        }

        Containers.dropContents(this.level, this.worldPosition, inventory);
    }
}
