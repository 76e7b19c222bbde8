package by.calterio.irradiation.item.custom;

import net.minecraft.world.item.Item;

// The charge itself is stored in ChargeComponent
public abstract class RechargableBatteryItem extends Item {
    public RechargableBatteryItem(Properties pProperties) {
        super(pProperties);
    }

    public abstract float getMaxCharge();
}
