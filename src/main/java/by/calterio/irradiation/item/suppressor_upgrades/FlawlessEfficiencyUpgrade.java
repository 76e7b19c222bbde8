/*
 * Declares an upgrade item that passes its parent a fixed SuppressorUpgrade of radius 0,
 * efficiency 20 and fuel capacity 0.
 */
package by.calterio.irradiation.item.suppressor_upgrades;

import by.calterio.irradiation.item.SuppressorUpgradeItem;
import by.calterio.irradiation.item.util.SuppressorUpgrade;

import net.minecraft.world.item.Item;

public class FlawlessEfficiencyUpgrade extends SuppressorUpgradeItem {
    public FlawlessEfficiencyUpgrade(Item.Properties properties) {
        super(properties, new SuppressorUpgrade(0,20,0));
    }
}
