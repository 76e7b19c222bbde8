// Stand-in of Minecraft 1.21.1: EntityRenderers, the registered renderer of each entity type.
package net.minecraft.client.renderer.entity;

import java.util.*;

import net.minecraft.world.entity.*;

public class EntityRenderers {
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
	private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();

	public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
		PROVIDERS.put(type, provider);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Entity> EntityRenderer<T> get(EntityType<?> type) {
		EntityRendererProvider<?> provider = PROVIDERS.get(type);
		// Each renderer is built on its first lookup, not when resources reload as in the game.
		return provider == null ? null : (EntityRenderer<T>) RENDERERS.computeIfAbsent(type,
				t -> provider.create(new EntityRendererProvider.Context()));
	}
}
