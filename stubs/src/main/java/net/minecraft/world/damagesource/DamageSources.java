// Stand-in of Minecraft 1.21.1: DamageSources, the level's damage source factory.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	public DamageSource generic() {
		return new DamageSource("generic", null);
	}

	public DamageSource onFire() {
		return new DamageSource("onFire", null);
	}

	public DamageSource playerAttack(Player player) {
		return new DamageSource("player", player);
	}

	public DamageSource explosion(Entity cause) {
		return new DamageSource(cause == null ? "explosion" : "explosion.player", cause);
	}
}
