/*
 * Draws the suit workstation block through GeckoLib, using SuitWorkstationModel for its geometry
 * and texture. The renderer context is accepted but not used.
 */
package by.calterio.irradiation.client.renderer;

import by.calterio.irradiation.block.SuitWorkstationBlockEntity;
import by.calterio.irradiation.client.model.SuitWorkstationModel;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class SuitWorkstationRenderer extends GeoBlockRenderer<SuitWorkstationBlockEntity> {

    public SuitWorkstationRenderer(BlockEntityRendererProvider.Context context) {
        super(new SuitWorkstationModel());
    }
}
