// Stand-in of Minecraft 1.21.1: ResourceManager, reading assets from the class path; a missing asset is an error naming it.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
	private final Map<ResourceLocation, String> cache = new HashMap<>();

	private static String path(ResourceLocation id) {
		return "assets/" + id.getNamespace() + "/" + id.getPath();
	}

	public boolean exists(ResourceLocation id) {
		return ResourceManager.class.getClassLoader().getResource(path(id)) != null;
	}

	/** Read once, then kept: renderers ask for their models and animations every frame. */
	public String read(ResourceLocation id) {
		return cache.computeIfAbsent(id, this::load);
	}

	private String load(ResourceLocation id) {
		try (InputStream in = ResourceManager.class.getClassLoader().getResourceAsStream(path(id))) {
			if (in == null)
				throw new IllegalStateException("Missing resource: " + id);
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + id, e);
		}
	}

	public void require(ResourceLocation id, String what) {
		if (id == null || !exists(id))
			throw new IllegalStateException("Missing " + what + ": " + id);
	}
}
