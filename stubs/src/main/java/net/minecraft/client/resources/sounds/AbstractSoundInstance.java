// Stand-in of Minecraft 1.21.1: AbstractSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;

/**
 * Holds fewer fields than the game's class, and toString prints location, position and looping.
 */
public abstract class AbstractSoundInstance implements SoundInstance {
	protected final ResourceLocation location;
	protected final SoundSource source;
	protected final RandomSource random;
	protected float volume = 1.0F;
	protected float pitch = 1.0F;
	protected double x, y, z;
	protected boolean looping;
	protected int delay;

	protected AbstractSoundInstance(SoundEvent soundEvent, SoundSource source, RandomSource random) {
		this.location = soundEvent.getLocation();
		this.source = source;
		this.random = random;
	}

	@Override
	public ResourceLocation getLocation() {
		return location;
	}

	@Override
	public boolean isLooping() {
		return looping;
	}

	@Override
	public String toString() {
		return String.format("%s at %.1f %.1f %.1f%s", location, x, y, z, looping ? " (looping)" : "");
	}
}
