// Stand-in of Minecraft 1.21.1: Inventory, the player's 36 slots, armor and offhand.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final Player player;
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
	public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
	public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
	public int selected;

	public Inventory(Player player) {
		this.player = player;
	}

	public ItemStack getSelected() {
		return items.get(selected);
	}

	private List<ItemStack> compartment(int slot) {
		return slot < 36 ? items : slot < 40 ? armor : offhand;
	}

	private int index(int slot) {
		return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
	}

	@Override
	public int getContainerSize() {
		return 41;
	}

	@Override
	public ItemStack getItem(int slot) {
		return compartment(slot).get(index(slot));
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		compartment(slot).set(index(slot), stack);
	}

	/** Merges the stack into the main slots; what does not fit stays in it. */
	public boolean add(ItemStack stack) {
		// Only main slots are searched, in index order; Minecraft first tops up the selected slot
		// and the offhand, and gives false for an empty stack.
		for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
			ItemStack here = items.get(i);
			if (ItemStack.isSameItemSameComponents(here, stack)) {
				int moved = Math.min(stack.getCount(), here.getMaxStackSize() - here.getCount());
				here.grow(moved);
				stack.shrink(moved);
			}
		}
		for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
			if (items.get(i).isEmpty()) {
				items.set(i, stack.split(Math.min(stack.getCount(), stack.getMaxStackSize())));
			}
		}
		return stack.isEmpty();
	}

	public ItemStack removeFromSelected(boolean fullStack) {
		ItemStack selectedStack = getSelected();
		return selectedStack.isEmpty() ? ItemStack.EMPTY : selectedStack.split(fullStack ? selectedStack.getCount() : 1);
	}

	public void tick() {
		for (List<ItemStack> compartment : List.of(items, armor, offhand))
			for (int i = 0; i < compartment.size(); i++)
				if (!compartment.get(i).isEmpty())
					compartment.get(i).inventoryTick(player.level(), player, i, selected == i);
	}
}
