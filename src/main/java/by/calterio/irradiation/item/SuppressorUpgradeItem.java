/*
 * Wraps a SuppressorUpgrade value in an item whose stack size is held at one. Its tooltip lists
 * efficiency, capacity and radius.
 */
package by.calterio.irradiation.item;

import by.calterio.irradiation.item.util.SuppressorUpgrade;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class SuppressorUpgradeItem extends Item {
    public final SuppressorUpgrade upgrade;

    public SuppressorUpgradeItem(Item.Properties pProperties, SuppressorUpgrade upgrade) {
        super(pProperties);
        this.upgrade = upgrade;
    }

    public int getDefaultMaxStackSize() {
        return 1;
    }

    /**
     * Both stack-size methods return 1, so two suppressor upgrades never merge into one stack.
     */
    public int getMaxStackSize(ItemStack stack) {
        return 1;
    }

    @Override
    public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        // Each stat is checked against zero separately. A stat of 0 prints nothing, while a
        // negative one prints as is.
        if(upgrade.efficiency() != 0) pTooltipComponents.add(Component.literal("Efficiency: " + upgrade.efficiency()));
        if(upgrade.fuelCapacity() != 0) pTooltipComponents.add(Component.literal("Capacity: " + upgrade.fuelCapacity()));
        if(upgrade.radius() != 0) pTooltipComponents.add(Component.literal("Radius: " + upgrade.radius()));
    }
}
