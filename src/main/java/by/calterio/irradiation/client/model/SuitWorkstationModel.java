/*
 * Supplies GeckoLib with the suit workstation's geometry and texture paths in the "irradiation"
 * namespace. It returns null where an animation file would go.
 */
package by.calterio.irradiation.client.model;

import by.calterio.irradiation.block.SuitWorkstationBlockEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SuitWorkstationModel extends GeoModel<SuitWorkstationBlockEntity> {


    @Override
    public ResourceLocation getModelResource(SuitWorkstationBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("irradiation", "geo/suit_workstation.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SuitWorkstationBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("irradiation", "textures/suit_workstation.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SuitWorkstationBlockEntity animatable) {
        return null;
    }
}
