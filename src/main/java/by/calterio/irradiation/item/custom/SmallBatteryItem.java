/*
 * Battery item whose maximum charge is fixed at 15. Everything else comes from BatteryItem.
 */
package by.calterio.irradiation.item.custom;

public class SmallBatteryItem extends BatteryItem {
    public SmallBatteryItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public float getMaxCharge() {
        return 15F;
    }
}
