// Stand-in of Minecraft 1.21.1: ClientLevel, the client's copy of the player's level.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Particles are only counted by name in the particle engine's map, whereas the game spawns them.
 */
public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension) {
		super(dimension, true);
	}

	@Override
	public MinecraftServer getServer() {
		return null;
	}

	public void addEntity(Entity entity) {
		addFreshEntity(entity);
	}

	/** Drops the twins of entities the server no longer has. */
	public void retainEntities(List<Integer> ids) {
		for (Entity entity : getEntities())
			if (!ids.contains(entity.getId()) && entity != Minecraft.getInstance().player) {
				entity.discard();
				removeEntity(entity);
			}
	}

	public void tick() {
		tickEntities();
	}

	@Override
	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		if (except == Minecraft.getInstance().player)
			playLocalSound(pos, sound, source, volume, pitch, false);
	}

	/**
	 * The distanceDelay flag is ignored, while the game delays far sounds.
	 */
	@Override
	public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(sound, source, volume, pitch, random, pos));
	}

	@Override
	public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		Minecraft.getInstance().particleEngine.merge(particle.name(), 1, Integer::sum);
	}
}
