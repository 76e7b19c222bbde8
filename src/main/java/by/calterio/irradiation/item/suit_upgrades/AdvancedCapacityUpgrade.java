/*
 * Suit upgrade with ID 5 built from the values 100, -1 and 0. The zero drops out, so its tooltip
 * shows two stats.
 */
package by.calterio.irradiation.item.suit_upgrades;

import by.calterio.irradiation.item.SuitUpgradeItem;
import by.calterio.irradiation.item.util.SuitUpgrade;

public class AdvancedCapacityUpgrade extends SuitUpgradeItem {
    public AdvancedCapacityUpgrade(Properties pProperties) {
        super(pProperties, new SuitUpgrade(100, -1, 0));
    }

    @Override
    public int getUpgradeID() {
        return 5;
    }
}
