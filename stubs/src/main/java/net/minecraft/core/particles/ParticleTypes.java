// Stand-in of Minecraft 1.21.1: the particle types the mod spawns.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType END_ROD = new SimpleParticleType("END_ROD");
	public static final SimpleParticleType FLAME = new SimpleParticleType("FLAME");
	public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType("LARGE_SMOKE");
}
