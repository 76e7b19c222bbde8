/*
 * Battery item whose maximum charge is fixed at 60. Everything else comes from BatteryItem.
 */
package by.calterio.irradiation.item.custom;

public class LargeBatteryItem extends BatteryItem {
    public LargeBatteryItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public float getMaxCharge() {
        return 60F;
    }
}
