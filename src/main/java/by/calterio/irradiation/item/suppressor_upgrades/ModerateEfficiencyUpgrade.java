/*
 * Declares an upgrade item that passes its parent a fixed SuppressorUpgrade of radius -2,
 * efficiency 10 and fuel capacity 0.
 */
package by.calterio.irradiation.item.suppressor_upgrades;

import by.calterio.irradiation.item.SuppressorUpgradeItem;
import by.calterio.irradiation.item.util.SuppressorUpgrade;

import net.minecraft.world.item.Item;

public class ModerateEfficiencyUpgrade extends SuppressorUpgradeItem {
    public ModerateEfficiencyUpgrade(Item.Properties properties) {
        super(properties, new SuppressorUpgrade(-2,10,0));
    }
}
