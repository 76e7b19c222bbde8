/*
 * Declares an upgrade item that passes its parent a fixed SuppressorUpgrade of radius 7,
 * efficiency -3 and fuel capacity 0.
 */
package by.calterio.irradiation.item.suppressor_upgrades;

import by.calterio.irradiation.item.SuppressorUpgradeItem;
import by.calterio.irradiation.item.util.SuppressorUpgrade;

import net.minecraft.world.item.Item;

public class AdvancedRadiusUpgrade extends SuppressorUpgradeItem {
    public AdvancedRadiusUpgrade(Item.Properties properties) {
        super(properties, new SuppressorUpgrade(7,-3,0));
    }
}
