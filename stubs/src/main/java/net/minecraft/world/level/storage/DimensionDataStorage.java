// Stand-in of Minecraft 1.21.1: DimensionDataStorage, a level's saved data by name (kept for the world's lifetime).
package net.minecraft.world.level.storage;

import java.util.*;

import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, n -> factory.constructor().get());
	}

	public Map<String, SavedData> getAll() {
		return cache;
	}
}
