/*
 * Wraps a SuitUpgrade value in an item that never stacks past one and whose tooltip shows each of
 * the three stats only when it is nonzero. Subclasses pass their stat values to the constructor
 * and override getUpgradeID, which is 0 here.
 */
package by.calterio.irradiation.item;

import by.calterio.irradiation.item.util.SuitUpgrade;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class SuitUpgradeItem extends Item {
    public final SuitUpgrade upgrade;

    public SuitUpgradeItem(Properties pProperties, SuitUpgrade upgrade) {
        super(pProperties);
        this.upgrade = upgrade;
    }

    public int getDefaultMaxStackSize() {
        return 1;
    }

    public int getMaxStackSize(ItemStack stack) {
        return 1;
    }

    @Override
    public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        // A zero stat adds no line, so an upgrade built from 125, 0 and 0 shows only one stat. A
        // negative value still prints.
        if(upgrade.maxCharge() != 0) pTooltipComponents.add(Component.literal("Max Charge: " + upgrade.maxCharge()));
        if(upgrade.resistance() != 0) pTooltipComponents.add(Component.literal("Radiation Resistance: " + upgrade.resistance()));
        if(upgrade.radius() != 0) pTooltipComponents.add(Component.literal("Radiation Suppression Radius: " + upgrade.radius()));
    }

    /**
     * Subclasses such as MinorCapacityUpgrade override this with their own number.
     */
    public int getUpgradeID() {
        return 0;
    }
}
