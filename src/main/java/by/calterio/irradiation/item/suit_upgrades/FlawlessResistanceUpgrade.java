/*
 * Suit upgrade with ID 8 built from 0, 20 and 0. Only the value 20 passes the nonzero check and
 * appears in its tooltip.
 */
package by.calterio.irradiation.item.suit_upgrades;

import by.calterio.irradiation.item.SuitUpgradeItem;
import by.calterio.irradiation.item.util.SuitUpgrade;

public class FlawlessResistanceUpgrade extends SuitUpgradeItem {
    public FlawlessResistanceUpgrade(Properties pProperties) {
        super(pProperties, new SuitUpgrade(0, 20, 0));
    }

    @Override
    public int getUpgradeID() {
        return 8;
    }
}
