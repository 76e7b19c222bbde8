/*
 * Declares an upgrade item passing its parent a fixed SuppressorUpgrade of radius 2, efficiency -1
 * and fuel capacity 0.
 */
package by.calterio.irradiation.item.suppressor_upgrades;

import by.calterio.irradiation.item.SuppressorUpgradeItem;
import by.calterio.irradiation.item.util.SuppressorUpgrade;

import net.minecraft.world.item.Item;

public class MinorRadiusUpgrade extends SuppressorUpgradeItem {
    public MinorRadiusUpgrade(Item.Properties properties) {
        super(properties, new SuppressorUpgrade(2,-1,0));
    }
}
