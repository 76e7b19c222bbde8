/*
 * Declares an upgrade item that passes its parent a fixed SuppressorUpgrade of radius 0,
 * efficiency -2 and fuel capacity 30.
 */
package by.calterio.irradiation.item.suppressor_upgrades;

import by.calterio.irradiation.item.SuppressorUpgradeItem;
import by.calterio.irradiation.item.util.SuppressorUpgrade;

import net.minecraft.world.item.Item;

public class ModerateFuelCapacityUpgrade extends SuppressorUpgradeItem {
    public ModerateFuelCapacityUpgrade(Item.Properties properties) {
        super(properties, new SuppressorUpgrade(0,-2,30));
    }
}
