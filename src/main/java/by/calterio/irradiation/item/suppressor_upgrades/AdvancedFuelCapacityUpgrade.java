/*
 * Declares an upgrade item that passes its parent a fixed SuppressorUpgrade of radius 0,
 * efficiency -3 and fuel capacity 80.
 */
package by.calterio.irradiation.item.suppressor_upgrades;

import by.calterio.irradiation.item.SuppressorUpgradeItem;
import by.calterio.irradiation.item.util.SuppressorUpgrade;

import net.minecraft.world.item.Item;

public class AdvancedFuelCapacityUpgrade extends SuppressorUpgradeItem {
    public AdvancedFuelCapacityUpgrade(Item.Properties properties) {
        super(properties, new SuppressorUpgrade(0,-3,80));
    }
}
