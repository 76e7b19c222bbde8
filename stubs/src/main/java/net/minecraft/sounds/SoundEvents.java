// Stand-in of Minecraft 1.21.1: the game's own sound events that the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	/**
	 * These are direct holders, where the game's are references into the sound event registry.
	 */
	public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = Holder.direct(event("item.armor.equip_generic"));
	public static final Holder<SoundEvent> AMBIENT_CAVE = Holder.direct(event("ambient.cave"));
	public static final SoundEvent CONDUIT_ATTACK_TARGET = event("block.conduit.attack.target");
	public static final SoundEvent ALLAY_ITEM_TAKEN = event("entity.allay.item_taken");
	public static final SoundEvent ALLAY_THROW = event("entity.allay.item_thrown");
	public static final SoundEvent LIGHTNING_BOLT_THUNDER = event("entity.lightning_bolt.thunder");
	public static final SoundEvent BLAZE_DEATH = event("entity.blaze.death");
	public static final SoundEvent ENDER_DRAGON_DEATH = event("entity.ender_dragon.death");
	public static final SoundEvent WITHER_DEATH = event("entity.wither.death");

	private static SoundEvent event(String name) {
		return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name));
	}
}
