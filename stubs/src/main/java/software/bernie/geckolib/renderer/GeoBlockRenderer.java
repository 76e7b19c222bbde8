// Stand-in of GeckoLib 4: GeoBlockRenderer.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable> implements BlockEntityRenderer<T> {
	private final GeoModel<T> model;

	public GeoBlockRenderer(GeoModel<T> model) {
		this.model = model;
	}

	/**
	 * Returns a description string; GeckoLib's draws to buffers and returns nothing.
	 */
	@Override
	public String render(T blockEntity, float partialTick) {
		return blockEntity.getType() + " at " + blockEntity.getBlockPos().toShortString() + ": " + GeoRendering.render(model, blockEntity);
	}
}
