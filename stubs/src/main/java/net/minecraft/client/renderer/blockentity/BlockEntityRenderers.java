// Stand-in of Minecraft 1.21.1: BlockEntityRenderers, the registered renderer of each block entity type.
package net.minecraft.client.renderer.blockentity;

import java.util.*;

import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderers {
	private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();
	private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();

	public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
		PROVIDERS.put(type, provider);
	}

	@SuppressWarnings("unchecked")
	public static <T extends BlockEntity> BlockEntityRenderer<T> get(BlockEntityType<?> type) {
		BlockEntityRendererProvider<?> provider = PROVIDERS.get(type);
		// Each renderer is built on first lookup with an empty context, while the game builds them
		// all when resources reload.
		return provider == null ? null : (BlockEntityRenderer<T>) RENDERERS.computeIfAbsent(type,
				t -> provider.create(new BlockEntityRendererProvider.Context()));
	}
}
