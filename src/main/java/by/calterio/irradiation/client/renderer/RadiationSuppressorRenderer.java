/*
 * Draws each radiation suppressor block entity with GeckoLib, using one RadiationSuppressorModel
 * created when the renderer is built.
 */
package by.calterio.irradiation.client.renderer;

import by.calterio.irradiation.block.RadiationSuppressorBlockEntity;
import by.calterio.irradiation.client.model.RadiationSuppressorModel;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class RadiationSuppressorRenderer extends GeoBlockRenderer<RadiationSuppressorBlockEntity> {

    public RadiationSuppressorRenderer(BlockEntityRendererProvider.Context context) {
        super(new RadiationSuppressorModel());
    }
}
