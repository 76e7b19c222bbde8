/*
 * Container menu for the suit workstation block: it shows the player's 36 inventory slots and then
 * eight slots backed by the block entity's item handler, and it moves suit upgrades between an
 * armor piece and the upgrade slots. The byte-buffer constructor resolves the block entity from a
 * position sent with the open request and hands it to the main constructor. Handler slot 1 holds
 * the suit, and handler slots 2 to 7 pair in order with the suit's six upgrade positions u1 to u6.
 * extractUpgrades and injectUpgrades move ids across that pairing, recompute the suit's stats with
 * AntiradSuitComponent and write the edited copy back into slot 1.
 */
package by.calterio.irradiation.client.screen;

import by.calterio.irradiation.block.ModBlocks;
import by.calterio.irradiation.block.SuitWorkstationBlockEntity;
import by.calterio.irradiation.data.component.AntiradSuitComponent;
import by.calterio.irradiation.data.component.AntiradSuitUpgradesComponent;
import by.calterio.irradiation.item.AntiradSuitArmorItem;
import by.calterio.irradiation.item.SuitUpgradeItem;
import by.calterio.irradiation.item.util.SuitUpgrade;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public class SuitWorkstationMenu extends AbstractContainerMenu {
    /**
     * Its item handler is the single store that the menu slots and both upgrade methods read and
     * write.
     */
    public final SuitWorkstationBlockEntity blockEntity;
    /**
     * Level of the opening player, used by stillValid to build the access check at the block's
     * position.
     */
    private final Level level;

    public SuitWorkstationMenu (int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // Reads the block position written by the opener and looks it up in the player's own
        // level. The entity found there must be a SuitWorkstationBlockEntity for the cast and slot
        // setup in the main constructor to work.
        this(pContainerId, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()));
    }

    public SuitWorkstationMenu (int pContainerId, Inventory inv, BlockEntity entity) {
        super(ModMenuTypes.SUIT_WORKSTATION_MENU.get(), pContainerId);
        blockEntity = (SuitWorkstationBlockEntity) entity;
        level = inv.player.level();

        // Player slots are added first, so menu indices 0 to 26 are the main inventory and 27 to
        // 35 the hotbar. quickMoveStack relies on this order through its index constants.
        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        // Menu index 36 is handler slot 1 (the suit, at x 80) and menu index 37 is handler slot 0.
        // The upgrade methods address slots by handler index, not by menu index.
        this.addSlot(new SlotItemHandler(blockEntity.getInventory(), 1, 80, 35));
        this.addSlot(new SlotItemHandler(blockEntity.getInventory(), 0, 26, 35));

        // Handler slots 2 to 7 become menu indices 38 to 43, drawn as two columns of three at x
        // 134 and x 152. Handler slot 2 pairs with upgrade position u1 and handler slot 7 with u6.
        this.addSlot(new SlotItemHandler(blockEntity.getInventory(), 2, 134, 17));
        this.addSlot(new SlotItemHandler(blockEntity.getInventory(), 3, 134, 35));
        this.addSlot(new SlotItemHandler(blockEntity.getInventory(), 4, 134, 53));
        this.addSlot(new SlotItemHandler(blockEntity.getInventory(), 5, 152, 17));
        this.addSlot(new SlotItemHandler(blockEntity.getInventory(), 6, 152, 35));
        this.addSlot(new SlotItemHandler(blockEntity.getInventory(), 7, 152, 53));
    }

    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
    private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;
    private static final int VANILLA_FIRST_SLOT_INDEX = 0;
    /**
     * Equals 36, so the first block-entity slot sits directly after the 36 player slots.
     */
    private static final int TE_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;

    /**
     * Together with the start index of 36, this bounds the block-entity slots to menu indices 36
     * to 43, which matches the eight handler slots added in the constructor.
     */
    private static final int TE_INVENTORY_SLOT_COUNT = 8;  // must be the number of slots you have!




    /**
     * Shift-click handling. A stack in a player slot is merged into the eight workstation slots,
     * and a stack in a workstation slot is merged into the 36 player slots, scanning from the
     * lowest index. Returns the pre-move copy, or EMPTY when nothing moved or the index is out of
     * range.
     */
    @Override
    public ItemStack quickMoveStack(Player playerIn, int pIndex) {
        Slot sourceSlot = slots.get(pIndex);
        if (sourceSlot == null || !sourceSlot.hasItem()) return ItemStack.EMPTY;  //EMPTY_ITEM
        ItemStack sourceStack = sourceSlot.getItem();
        // The snapshot is taken before moveItemStackTo shrinks sourceStack in place, so the
        // returned value shows what the slot held before the move.
        ItemStack copyOfSourceStack = sourceStack.copy();

        // Check if the slot clicked is one of the vanilla container slots
        if (pIndex < VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT) {
            // This is a vanilla container slot so merge the stack into the tile inventory
            if (!moveItemStackTo(sourceStack, TE_INVENTORY_FIRST_SLOT_INDEX, TE_INVENTORY_FIRST_SLOT_INDEX
                    + TE_INVENTORY_SLOT_COUNT, false)) {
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
            // A fully merged stack is replaced by EMPTY instead of being left as a zero-count
            // stack. A partial move only marks the slot changed.
            sourceSlot.set(ItemStack.EMPTY);
        } else {
            sourceSlot.setChanged();
        }
        // Passes the remaining source stack to the slot's take hook after the move.
        sourceSlot.onTake(playerIn, sourceStack);
        return copyOfSourceStack;
    }

    @Override
    public boolean stillValid(Player player) {
        // The vanilla helper ends the menu once the block at the workstation's position is no
        // longer the suit workstation block or the player is out of reach.
        return stillValid(ContainerLevelAccess.create(level, blockEntity.getBlockPos()),
                player, ModBlocks.SUIT_WORKSTATION.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Player inventory index is column + row*9 + 9, which skips hotbar indices 0 to 8.
                // For example, row 1, column 2 is index 20, drawn at x 44, y 102.
                this.addSlot(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // Hotbar indices 0 to 8 sit in one row at y 142, below the last main-inventory row at
            // y 120.
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    /**
     * Pulls installed upgrades out of the suit. Each position u1..u6 that is nonzero, and whose
     * paired slot 2..7 is empty, gets an item created from its id in that slot and is then set to
     * 0. Positions whose slot is occupied stay installed. For example, u1=3 with slot 2 empty puts
     * the item for id 3 into slot 2 and zeroes u1.
     */
    public void extractUpgrades() {
        ItemStackHandler inventory = blockEntity.getInventory();
        // Nothing happens unless handler slot 1 holds an AntiradSuitArmorItem. Handler slot 0 is
        // never read by either upgrade method.
        if (!(inventory.getStackInSlot(1).getItem() instanceof AntiradSuitArmorItem))
            return;
        // All edits go to this copy, which is written back with one setStackInSlot at the end. The
        // ids below are read from the stack still in slot 1, which stays unchanged until then, so
        // they equal the copy's values.
        var suit = inventory.getStackInSlot(1).copy();
        if (inventory.getStackInSlot(2).isEmpty())
            if (AntiradSuitUpgradesComponent.getOrCreate(suit).u1() != 0) {
                inventory.setStackInSlot(2, SuitUpgrade.createFromId(
                        AntiradSuitUpgradesComponent.getOrCreate(inventory.getStackInSlot(1)).u1()));
                AntiradSuitUpgradesComponent.setU1(suit, 0);
            }
        if (inventory.getStackInSlot(3).isEmpty())
            if (AntiradSuitUpgradesComponent.getOrCreate(suit).u2() != 0) {
                inventory.setStackInSlot(3, SuitUpgrade.createFromId(
                        AntiradSuitUpgradesComponent.getOrCreate(inventory.getStackInSlot(1)).u2()));
                AntiradSuitUpgradesComponent.setU2(suit, 0);
            }
        if (inventory.getStackInSlot(4).isEmpty())
            if (AntiradSuitUpgradesComponent.getOrCreate(suit).u3() != 0) {
                inventory.setStackInSlot(4, SuitUpgrade.createFromId(
                        AntiradSuitUpgradesComponent.getOrCreate(inventory.getStackInSlot(1)).u3()));
                AntiradSuitUpgradesComponent.setU3(suit, 0);
            }
        if (inventory.getStackInSlot(5).isEmpty())
            if (AntiradSuitUpgradesComponent.getOrCreate(suit).u4() != 0) {
                inventory.setStackInSlot(5, SuitUpgrade.createFromId(
                        AntiradSuitUpgradesComponent.getOrCreate(inventory.getStackInSlot(1)).u4()));
                AntiradSuitUpgradesComponent.setU4(suit, 0);
            }
        if (inventory.getStackInSlot(6).isEmpty())
            if (AntiradSuitUpgradesComponent.getOrCreate(suit).u5() != 0) {
                inventory.setStackInSlot(6, SuitUpgrade.createFromId(
                        AntiradSuitUpgradesComponent.getOrCreate(inventory.getStackInSlot(1)).u5()));
                AntiradSuitUpgradesComponent.setU5(suit, 0);
            }
        if (inventory.getStackInSlot(7).isEmpty())
            if (AntiradSuitUpgradesComponent.getOrCreate(suit).u6() != 0) {
                inventory.setStackInSlot(7, SuitUpgrade.createFromId(
                        AntiradSuitUpgradesComponent.getOrCreate(inventory.getStackInSlot(1)).u6()));
                AntiradSuitUpgradesComponent.setU6(suit, 0);
            }
        // Recomputed after the ids change, so maximum charge, resistance and the absorb flag
        // reflect only the upgrades left installed.
        AntiradSuitComponent.computeUpgrades(suit);
        // Replacing the stack in slot 1 commits the edited copy to the handler.
        inventory.setStackInSlot(1, suit);
        // UPDATE_ALL notifies neighbors and sends the block to clients so they see the new
        // contents. setChanged then marks the block entity for saving.
        blockEntity.getLevel().sendBlockUpdated(blockEntity.getBlockPos(), blockEntity.getBlockState(),
                blockEntity.getBlockState(), Block.UPDATE_ALL);
        blockEntity.setChanged();
    }

    /**
     * Reverse of extractUpgrades. Each suit position u1..u6 that is 0 takes the id of a
     * SuitUpgradeItem found in its paired slot 2..7, and that slot is set to EMPTY. An occupied
     * position leaves its slot's item in place, and a slot holding any other item is ignored.
     */
    public void injectUpgrades() {
        ItemStackHandler inventory = blockEntity.getInventory();
        // Same guard as extractUpgrades: only an AntiradSuitArmorItem in slot 1 is processed.
        if (!(inventory.getStackInSlot(1).getItem() instanceof AntiradSuitArmorItem))
            return;
        var suit = inventory.getStackInSlot(1).copy();
        blockEntity.setChanged();
        if (AntiradSuitUpgradesComponent.getOrCreate(suit).u1() == 0)
            if (inventory.getStackInSlot(2).getItem() instanceof SuitUpgradeItem upgrade) {
                // Only the item type's upgrade id is stored in the suit.
                AntiradSuitUpgradesComponent.setU1(suit, upgrade.getUpgradeID());
                inventory.setStackInSlot(2, ItemStack.EMPTY);
            }
        if (AntiradSuitUpgradesComponent.getOrCreate(suit).u2() == 0)
            if (inventory.getStackInSlot(3).getItem() instanceof SuitUpgradeItem upgrade) {
                AntiradSuitUpgradesComponent.setU2(suit, upgrade.getUpgradeID());
                inventory.setStackInSlot(3, ItemStack.EMPTY);
            }
        if (AntiradSuitUpgradesComponent.getOrCreate(suit).u3() == 0)
            if (inventory.getStackInSlot(4).getItem() instanceof SuitUpgradeItem upgrade) {
                AntiradSuitUpgradesComponent.setU3(suit, upgrade.getUpgradeID());
                inventory.setStackInSlot(4, ItemStack.EMPTY);
            }
        if (AntiradSuitUpgradesComponent.getOrCreate(suit).u4() == 0)
            if (inventory.getStackInSlot(5).getItem() instanceof SuitUpgradeItem upgrade) {
                AntiradSuitUpgradesComponent.setU4(suit, upgrade.getUpgradeID());
                inventory.setStackInSlot(5, ItemStack.EMPTY);
            }
        if (AntiradSuitUpgradesComponent.getOrCreate(suit).u5() == 0)
            if (inventory.getStackInSlot(6).getItem() instanceof SuitUpgradeItem upgrade) {
                AntiradSuitUpgradesComponent.setU5(suit, upgrade.getUpgradeID());
                inventory.setStackInSlot(6, ItemStack.EMPTY);
            }
        if (AntiradSuitUpgradesComponent.getOrCreate(suit).u6() == 0)
            if (inventory.getStackInSlot(7).getItem() instanceof SuitUpgradeItem upgrade) {
                AntiradSuitUpgradesComponent.setU6(suit, upgrade.getUpgradeID());
                inventory.setStackInSlot(7, ItemStack.EMPTY);
            }
        // Stats are recomputed from the new id list before the copy replaces slot 1 and the block
        // update goes out.
        AntiradSuitComponent.computeUpgrades(suit);
        inventory.setStackInSlot(1, suit);
        blockEntity.getLevel().sendBlockUpdated(blockEntity.getBlockPos(), blockEntity.getBlockState(),
                blockEntity.getBlockState(), Block.UPDATE_ALL);
        blockEntity.setChanged();
    }
}
