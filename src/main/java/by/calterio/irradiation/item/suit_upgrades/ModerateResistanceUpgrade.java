/*
 * Suit upgrade with ID 4 built from -6, 10 and 0. Its tooltip shows the -6 and the 10, while the
 * zero adds no line.
 */
package by.calterio.irradiation.item.suit_upgrades;

import by.calterio.irradiation.item.SuitUpgradeItem;
import by.calterio.irradiation.item.util.SuitUpgrade;

public class ModerateResistanceUpgrade extends SuitUpgradeItem {
    public ModerateResistanceUpgrade(Properties pProperties) {
        super(pProperties, new SuitUpgrade(-6, 10, 0));
    }

    @Override
    public int getUpgradeID() {
        return 4;
    }
}
