/*
 * Rechargeable battery whose maximum charge is fixed at 50. Everything else comes from
 * RechargableBatteryItem.
 */
package by.calterio.irradiation.item.custom;

public class SmallRechargeableBattery extends RechargableBatteryItem {
    public SmallRechargeableBattery(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public float getMaxCharge() {
        return 50F;
    }
}
