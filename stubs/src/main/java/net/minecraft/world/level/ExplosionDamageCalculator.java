// Stand-in of Minecraft 1.21.1: ExplosionDamageCalculator (the mod passes none).
package net.minecraft.world.level;

public class ExplosionDamageCalculator {
}
