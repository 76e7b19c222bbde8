// Stand-in of Minecraft 1.21.1: Explosion; hurts the living things around it by distance (no terrain here).
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.AABB;

public class Explosion {
	private final Level level;
	private final DamageSource damageSource;
	private final double x, y, z;
	private final float radius;

	public Explosion(Level level, DamageSource damageSource, double x, double y, double z, float radius) {
		this.level = level;
		this.damageSource = damageSource;
		this.x = x;
		this.y = y;
		this.z = z;
		this.radius = radius;
	}

	public static DamageSource getDefaultDamageSource(Level level, Entity source) {
		return level.damageSources().explosion(source);
	}

	public void explode() {
		MinecraftServer.log(String.format("Explosion at %.2f %.2f %.2f in %s, power %.2f", x, y, z, level.dimension().location(), radius));
		double reach = radius * 2.0;
		for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, new AABB(x, y, z, x, y, z).inflate(reach), e -> true)) {
			double distance = Math.sqrt(entity.distanceToSqr(x, y, z)) / reach;
			if (distance <= 1.0) {
				double impact = 1.0 - distance;
				// Same damage curve as the game's, but without its exposure factor, and no
				// knockback is applied.
				entity.hurt(damageSource, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
			}
		}
	}
}
