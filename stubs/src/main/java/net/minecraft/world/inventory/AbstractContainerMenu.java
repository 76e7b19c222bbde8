// Stand-in of Minecraft 1.21.1: AbstractContainerMenu (slots, stack moving, shift-click and number-key swaps).
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	private final MenuType<?> menuType;
	public final int containerId;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
		return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)
				&& player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true);
	}

	public void removed(Player player) {
	}

	/** Shift-click: moves the slot's stack for as long as the menu keeps moving it. */
	public void quickMove(Player player, int index) {
		ItemStack moved = quickMoveStack(player, index);
		while (!moved.isEmpty() && ItemStack.isSameItemSameComponents(slots.get(index).getItem(), moved))
			moved = quickMoveStack(player, index);
	}

	/** A number key (or F) over a slot: swaps it with that player inventory slot if both sides accept. */
	public boolean swap(int index, int inventorySlot, Player player) {
		Slot slot = slots.get(index);
		ItemStack inSlot = slot.getItem();
		ItemStack inInventory = player.getInventory().getItem(inventorySlot);
		if (!inInventory.isEmpty() && (!slot.mayPlace(inInventory) || inInventory.getCount() > slot.getMaxStackSize(inInventory)))
			return false;
		player.getInventory().setItem(inventorySlot, inSlot);
		slot.set(inInventory);
		return true;
	}

	/** Merges the stack into the slots [start, end): first onto equal stacks, then into empty slots that accept it. */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
			for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
				Slot slot = slots.get(reverse ? end - 1 - n : start + n);
				ItemStack here = slot.getItem();
				if (pass == 0 && !here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack)) {
					int room = slot.getMaxStackSize(here) - here.getCount();
					if (room > 0) {
						int count = Math.min(room, stack.getCount());
						stack.shrink(count);
						here.grow(count);
						slot.setChanged();
						moved = true;
					}
				} else if (pass == 1 && here.isEmpty() && slot.mayPlace(stack)) {
					slot.set(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
					moved = true;
				}
			}
		}
		return moved;
	}
}
