/*
 * Declares an upgrade item that passes its parent a fixed SuppressorUpgrade of radius 0,
 * efficiency 0 and fuel capacity 100.
 */
package by.calterio.irradiation.item.suppressor_upgrades;

import by.calterio.irradiation.item.SuppressorUpgradeItem;
import by.calterio.irradiation.item.util.SuppressorUpgrade;

import net.minecraft.world.item.Item;

public class FlawlessFuelCapacityUpgrade extends SuppressorUpgradeItem {
    public FlawlessFuelCapacityUpgrade(Item.Properties properties) {
        super(properties, new SuppressorUpgrade(0,0,100));
    }
}
