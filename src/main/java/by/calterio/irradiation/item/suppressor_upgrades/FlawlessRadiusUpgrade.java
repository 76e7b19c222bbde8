/*
 * Declares an upgrade item that passes its parent a fixed SuppressorUpgrade of radius 8,
 * efficiency 0 and fuel capacity 0.
 */
package by.calterio.irradiation.item.suppressor_upgrades;

import by.calterio.irradiation.item.SuppressorUpgradeItem;
import by.calterio.irradiation.item.util.SuppressorUpgrade;

import net.minecraft.world.item.Item;

public class FlawlessRadiusUpgrade extends SuppressorUpgradeItem {
    public FlawlessRadiusUpgrade(Item.Properties properties) {
        super(properties, new SuppressorUpgrade(8,0,0));
    }
}
