/*
 * Tells GeckoLib where to find the radiation suppressor block's geometry, texture and animation
 * file. All three paths sit under the "irradiation" namespace.
 */
package by.calterio.irradiation.client.model;

import by.calterio.irradiation.block.RadiationSuppressorBlockEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RadiationSuppressorModel extends GeoModel<RadiationSuppressorBlockEntity> {


    @Override
    public ResourceLocation getModelResource(RadiationSuppressorBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("irradiation", "geo/radiation_suppressor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RadiationSuppressorBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("irradiation", "textures/radiation_suppressor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RadiationSuppressorBlockEntity animatable) {
        // Unlike the suit and workstation models, this one names an animation file, which GeckoLib
        // loads for the suppressor's animated block.
        return ResourceLocation.fromNamespaceAndPath("irradiation", "animations/radiation_suppressor.animation.json");
    }
}
