/*
 * Declares an upgrade item that passes its parent a fixed SuppressorUpgrade of radius 4,
 * efficiency -2 and fuel capacity 0.
 */
package by.calterio.irradiation.item.suppressor_upgrades;

import by.calterio.irradiation.item.SuppressorUpgradeItem;
import by.calterio.irradiation.item.util.SuppressorUpgrade;

import net.minecraft.world.item.Item;

public class ModerateRadiusUpgrade extends SuppressorUpgradeItem {
    public ModerateRadiusUpgrade(Item.Properties properties) {
        super(properties, new SuppressorUpgrade(4,-2,0));
    }
}
