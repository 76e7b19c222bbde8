/*
 * Rechargeable battery whose maximum charge is fixed at 100, twice that of the small
 * rechargeable's 50.
 */
package by.calterio.irradiation.item.custom;

public class MediumRechargeableBattery extends RechargableBatteryItem {
    public MediumRechargeableBattery(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public float getMaxCharge() {
        return 100F;
    }
}
