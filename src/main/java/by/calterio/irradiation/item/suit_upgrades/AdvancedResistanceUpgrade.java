/*
 * Suit upgrade with ID 6 built from -12, 15 and 0. Only the two nonzero values reach its tooltip,
 * including the negative one.
 */
package by.calterio.irradiation.item.suit_upgrades;

import by.calterio.irradiation.item.SuitUpgradeItem;
import by.calterio.irradiation.item.util.SuitUpgrade;

public class AdvancedResistanceUpgrade extends SuitUpgradeItem {
    public AdvancedResistanceUpgrade(Properties pProperties) {
        super(pProperties, new SuitUpgrade(-12, 15, 0));
    }

    @Override
    public int getUpgradeID() {
        return 6;
    }
}
