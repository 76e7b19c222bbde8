/*
 * Renders the radiation emitter entity with nothing of its own. It only names a texture,
 * "empty.png", in the "irradiation" namespace, and the inherited renderer draws no model.
 */
package by.calterio.irradiation.client.renderer.entity;

import by.calterio.irradiation.entity.RadiationEmitter;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class RadiationEmitterRenderer extends EntityRenderer<RadiationEmitter> {

    public RadiationEmitterRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(RadiationEmitter emitter) {
        return ResourceLocation.fromNamespaceAndPath("irradiation", "empty.png");
    }
}
