/*
 * Suit upgrade with ID 1 built from 30, -0.15 and 0. The small negative value is still nonzero, so
 * two stats show.
 */
package by.calterio.irradiation.item.suit_upgrades;

import by.calterio.irradiation.item.SuitUpgradeItem;
import by.calterio.irradiation.item.util.SuitUpgrade;

public class MinorCapacityUpgrade extends SuitUpgradeItem {
    public MinorCapacityUpgrade(Properties pProperties) {
        super(pProperties, new SuitUpgrade(30, -0.15F, 0));
    }

    @Override
    public int getUpgradeID() {
        return 1;
    }
}
