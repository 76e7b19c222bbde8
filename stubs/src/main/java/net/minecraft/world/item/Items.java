// Stand-in of Minecraft 1.21.1: the game's own items the stand-in offers.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.Blocks;

/**
 * Redstone and redstone_block are plain Items here, while the game's versions place blocks.
 */
public class Items {
	public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
	public static final Item REDSTONE = register("redstone", new Item(new Item.Properties()));
	public static final Item REDSTONE_BLOCK = register("redstone_block", new Item(new Item.Properties()));
	public static final Item IRON_HELMET = register("iron_helmet", new ArmorItem(Holder.direct(new ArmorMaterial(
			new EnumMap<>(ArmorItem.Type.class), 9, SoundEvents.ARMOR_EQUIP_GENERIC, () -> null, List.of(), 0, 0)),
			ArmorItem.Type.HELMET, new Item.Properties().stacksTo(1)));

	private static Item register(String name, Item item) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
	}
}
