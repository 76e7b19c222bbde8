// Stand-in of Minecraft 1.21.1: HolderLookup; the provider is handed to NBT (de)serialization.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {
		Provider EMPTY = new Provider() {};
	}
}
