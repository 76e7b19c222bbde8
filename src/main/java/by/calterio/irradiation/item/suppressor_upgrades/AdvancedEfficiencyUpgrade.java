/*
 * Declares an upgrade item that passes its parent a fixed SuppressorUpgrade of radius -3,
 * efficiency 15 and fuel capacity 0.
 */
package by.calterio.irradiation.item.suppressor_upgrades;

import by.calterio.irradiation.item.SuppressorUpgradeItem;
import by.calterio.irradiation.item.util.SuppressorUpgrade;

import net.minecraft.world.item.Item;

public class AdvancedEfficiencyUpgrade extends SuppressorUpgradeItem {
    public AdvancedEfficiencyUpgrade(Item.Properties properties) {
        super(properties, new SuppressorUpgrade(-3,15,0));
    }
}
