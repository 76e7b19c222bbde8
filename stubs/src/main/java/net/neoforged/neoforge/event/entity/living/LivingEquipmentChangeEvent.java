// Stand-in of NeoForge 21.1: LivingEquipmentChangeEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class LivingEquipmentChangeEvent extends Event {
	private final LivingEntity entity;
	private final EquipmentSlot slot;
	private final ItemStack to;

	/**
	 * The from stack is dropped, so unlike NeoForge there is no getFrom.
	 */
	public LivingEquipmentChangeEvent(LivingEntity entity, EquipmentSlot slot, ItemStack from, ItemStack to) {
		this.entity = entity;
		this.slot = slot;
		this.to = to;
	}

	public LivingEntity getEntity() {
		return entity;
	}

	public EquipmentSlot getSlot() {
		return slot;
	}

	public ItemStack getTo() {
		return to;
	}
}
