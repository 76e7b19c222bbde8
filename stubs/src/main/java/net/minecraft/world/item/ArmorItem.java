// Stand-in of Minecraft 1.21.1: ArmorItem; using it puts it on, swapping with what was worn.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
	private final Type type;

	public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
		super(properties);
		this.type = type;
	}

	/**
	 * The stacks are swapped even when they match, where Minecraft fails the use.
	 */
	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
		ItemStack held = player.getItemInHand(usedHand);
		ItemStack worn = player.getItemBySlot(type.slot);
		player.setItemSlot(type.slot, held.copy());
		player.setItemInHand(usedHand, worn.copy());
		return InteractionResultHolder.sidedSuccess(player.getItemInHand(usedHand), level.isClientSide());
	}

	public enum Type {
		HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

		private final EquipmentSlot slot;

		Type(EquipmentSlot slot) {
			this.slot = slot;
		}
	}
}
