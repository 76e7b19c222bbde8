/*
 * Suit upgrade with ID 7 built from 125, 0 and 0. Two values are zero, so its tooltip lists one
 * stat, the 125.
 */
package by.calterio.irradiation.item.suit_upgrades;

import by.calterio.irradiation.item.SuitUpgradeItem;
import by.calterio.irradiation.item.util.SuitUpgrade;

public class FlawlessCapacityUpgrade extends SuitUpgradeItem {
    public FlawlessCapacityUpgrade(Properties pProperties) {
        super(pProperties, new SuitUpgrade(125, 0, 0));
    }

    @Override
    public int getUpgradeID() {
        return 7;
    }
}
