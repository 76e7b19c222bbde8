/*
 * Suit upgrade with ID 2 built from -3, 5 and 0. Its tooltip shows the -3 and the 5 and leaves out
 * the zero.
 */
package by.calterio.irradiation.item.suit_upgrades;

import by.calterio.irradiation.item.SuitUpgradeItem;
import by.calterio.irradiation.item.util.SuitUpgrade;

public class MinorResistanceUpgrade extends SuitUpgradeItem {
    public MinorResistanceUpgrade(Properties pProperties) {
        super(pProperties, new SuitUpgrade(-3, 5, 0));
    }

    @Override
    public int getUpgradeID() {
        return 2;
    }
}
