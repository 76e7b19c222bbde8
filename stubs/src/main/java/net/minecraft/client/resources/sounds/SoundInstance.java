// Stand-in of Minecraft 1.21.1: SoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/**
 * Far fewer methods than the game's.
 */
public interface SoundInstance {
	ResourceLocation getLocation();

	boolean isLooping();

	static RandomSource createUnseededRandom() {
		return RandomSource.create();
	}
}
