/*
 * Points GeckoLib at the antirad suit armour's geometry and texture in the "irradiation"
 * namespace. It supplies no animation file.
 */
package by.calterio.irradiation.client.model;

import by.calterio.irradiation.item.AntiradSuitArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AntiradSuitModel extends GeoModel<AntiradSuitArmorItem> {


    @Override
    public ResourceLocation getModelResource(AntiradSuitArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("irradiation", "geo/antirad_suit.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AntiradSuitArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("irradiation", "textures/antirad_suit.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AntiradSuitArmorItem animatable) {
        // Returns null, so no animation resource is named for the suit.
        return null;
    }
}
