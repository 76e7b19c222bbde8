/*
 * Battery item whose maximum charge is fixed at 30. Everything else comes from BatteryItem.
 */
package by.calterio.irradiation.item.custom;

public class MediumBatteryItem extends BatteryItem {
    public MediumBatteryItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public float getMaxCharge() {
        return 30F;
    }
}
