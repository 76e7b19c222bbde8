/*
 * Joins a player's inventory to the radiation suppressor's seven-slot item handler for one open
 * menu. The buffer constructor finds the block entity from the sent position, and the other
 * constructor takes it directly. Slots are added in a fixed order: 27 inventory slots, then 9
 * hotbar slots, then handler slots 0 to 6. quickMoveStack relies on these index ranges for
 * shift-clicks.
 */
package by.calterio.irradiation.client.screen;

import by.calterio.irradiation.block.ModBlocks;
import by.calterio.irradiation.block.RadiationSuppressorBlockEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.SlotItemHandler;

public class RadiationSuppressorMenu extends AbstractContainerMenu {
    public final RadiationSuppressorBlockEntity blockEntity;
    private final Level level;

    public RadiationSuppressorMenu (int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // The position must hold a RadiationSuppressorBlockEntity for the cast in the next
        // constructor to succeed.
        this(pContainerId, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()));
    }

    public RadiationSuppressorMenu (int pContainerId, Inventory inv, BlockEntity entity) {
        super(ModMenuTypes.RADIATION_SUPPRESSOR_MENU.get(), pContainerId);
        blockEntity = (RadiationSuppressorBlockEntity) entity;
        level = inv.player.level();

        // Player slots are added first, so they take menu indices 0 to 35 and the handler slots
        // take 36 to 42, matching the constants below.
        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        // Fuel slot
        this.addSlot(new SlotItemHandler(blockEntity.getInventory(), 0, 26, 35));

        // Upgrade slots
        this.addSlot(new SlotItemHandler(blockEntity.getInventory(), 1, 134, 17));
        this.addSlot(new SlotItemHandler(blockEntity.getInventory(), 2, 134, 35));
        this.addSlot(new SlotItemHandler(blockEntity.getInventory(), 3, 134, 53));
        this.addSlot(new SlotItemHandler(blockEntity.getInventory(), 4, 152, 17));
        this.addSlot(new SlotItemHandler(blockEntity.getInventory(), 5, 152, 35));
        this.addSlot(new SlotItemHandler(blockEntity.getInventory(), 6, 152, 53));
    }

    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
    /**
     * 9 + 27 = 36 player slots, which are menu indices 0 to 35.
     */
    private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;
    private static final int VANILLA_FIRST_SLOT_INDEX = 0;
    private static final int TE_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;

    private static final int TE_INVENTORY_SLOT_COUNT = 7;  // must be the number of slots you have!

    @Override
    public ItemStack quickMoveStack(Player playerIn, int pIndex) {
        Slot sourceSlot = slots.get(pIndex);
        if (sourceSlot == null || !sourceSlot.hasItem()) return ItemStack.EMPTY;  //EMPTY_ITEM
        ItemStack sourceStack = sourceSlot.getItem();
        // The copy keeps the stack as it was before merging. A non-empty result makes the caller
        // repeat the move while the slot holds the same item, and EMPTY stops it.
        ItemStack copyOfSourceStack = sourceStack.copy();

        // Check if the slot clicked is one of the vanilla container slots
        if (pIndex < VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT) {
            // This is a vanilla container slot so merge the stack into the tile inventory
            if (!moveItemStackTo(sourceStack, TE_INVENTORY_FIRST_SLOT_INDEX, TE_INVENTORY_FIRST_SLOT_INDEX
                    + TE_INVENTORY_SLOT_COUNT, false)) {
                // moveItemStackTo returns false when nothing moved, for example when every handler
                // slot is full or refuses the item.
                return ItemStack.EMPTY;  // EMPTY_ITEM
            }
        } else if (pIndex < TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT) {
            // This is a TE slot so merge the stack into the players inventory
            if (!moveItemStackTo(sourceStack, VANILLA_FIRST_SLOT_INDEX, VANILLA_FIRST_SLOT_INDEX +
                    VANILLA_SLOT_COUNT, false)) {
                return ItemStack.EMPTY;
            }
        } else {
            System.out.println("Invalid slotIndex:" + pIndex);
            return ItemStack.EMPTY;
        }
        // If stack size == 0 (the entire stack was moved) empty the slot
        if (sourceStack.getCount() == 0) {
            sourceSlot.set(ItemStack.EMPTY);
        } else {
            sourceSlot.setChanged();
        }
        sourceSlot.onTake(playerIn, sourceStack);
        return copyOfSourceStack;
    }

    @Override
    public boolean stillValid(Player player) {
        // Keeps the menu open only while the block at the entity's position is still a radiation
        // suppressor and the player is within reach.
        return stillValid(ContainerLevelAccess.create(level, blockEntity.getBlockPos()),
                player, ModBlocks.RADIATION_SUPPRESSOR.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // The + 9 skips hotbar indices 0 to 8. For example, row 1, column 2 gives
                // inventory index 20, drawn at x=44, y=102.
                this.addSlot(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // The hotbar uses inventory indices 0 to 8 in a single row at y=142, below the three
            // inventory rows.
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }
}
