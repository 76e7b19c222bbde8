// Stand-in of Minecraft 1.21.1: Mob (a plain mob holding equipment; the stand-in's zombie).
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

	public Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		// Stores the stack without the game's equip checks or sound.
		equipment.put(slot, stack);
	}
}
