/*
 * A suit upgrade item with upgrade ID 9, whose SuitUpgrade is built from three zeros.
 */
package by.calterio.irradiation.item.suit_upgrades;

import by.calterio.irradiation.item.SuitUpgradeItem;
import by.calterio.irradiation.item.util.SuitUpgrade;

public class AbsorptionUpgrade extends SuitUpgradeItem {
    public AbsorptionUpgrade(Properties pProperties) {
        super(pProperties, new SuitUpgrade(0, 0, 0));
    }

    @Override
    public int getUpgradeID() {
        return 9;
    }
}
