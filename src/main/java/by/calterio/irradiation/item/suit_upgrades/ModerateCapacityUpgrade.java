/*
 * Suit upgrade with ID 3 built from 65, -0.25 and 0. The fractional negative value passes the
 * nonzero check, so two stats show.
 */
package by.calterio.irradiation.item.suit_upgrades;

import by.calterio.irradiation.item.SuitUpgradeItem;
import by.calterio.irradiation.item.util.SuitUpgrade;

public class ModerateCapacityUpgrade extends SuitUpgradeItem {
    public ModerateCapacityUpgrade(Properties pProperties) {
        super(pProperties, new SuitUpgrade(65, -0.25F, 0));
    }

    @Override
    public int getUpgradeID() {
        return 3;
    }
}
