/*
 * Declares an upgrade item that passes its parent a fixed SuppressorUpgrade of radius -1,
 * efficiency 5 and fuel capacity 0.
 */
package by.calterio.irradiation.item.suppressor_upgrades;

import by.calterio.irradiation.item.SuppressorUpgradeItem;
import by.calterio.irradiation.item.util.SuppressorUpgrade;

import net.minecraft.world.item.Item;

public class MinorEfficiencyUpgrade extends SuppressorUpgradeItem {
    public MinorEfficiencyUpgrade(Item.Properties properties) {
        super(properties, new SuppressorUpgrade(-1,5,0));
    }
}
