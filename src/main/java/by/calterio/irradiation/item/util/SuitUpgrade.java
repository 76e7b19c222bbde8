/*
 * Holds a suit upgrade's stats as an immutable record of maxCharge, resistance and radius, and
 * turns a numeric id into a stack of the matching registered upgrade item.
 */
package by.calterio.irradiation.item.util;

import by.calterio.irradiation.item.ModItems;

import net.minecraft.world.item.ItemStack;

public record SuitUpgrade (float maxCharge, float resistance, int radius){
    /**
     * Ids 1 to 8 alternate capacity (odd) and resistance (even) upgrades from minor to flawless,
     * and 9 gives the absorption upgrade; id 4, for example, yields the moderate resistance
     * upgrade. Each match is a new one-item stack, and any other id, including 0 or a negative,
     * returns ItemStack.EMPTY rather than null.
     */
    public static ItemStack createFromId(int id){
        if (id == 1) return new ItemStack(ModItems.MINOR_CAPACITY_SUIT_UPGRADE.get());
        else if (id == 2) return new ItemStack(ModItems.MINOR_RESISTANCE_SUIT_UPGRADE.get());
        else if (id == 3) return new ItemStack(ModItems.MODERATE_CAPACITY_SUIT_UPGRADE.get());
        else if (id == 4) return new ItemStack(ModItems.MODERATE_RESISTANCE_SUIT_UPGRADE.get());
        else if (id == 5) return new ItemStack(ModItems.ADVANCED_CAPACITY_SUIT_UPGRADE.get());
        else if (id == 6) return new ItemStack(ModItems.ADVANCED_RESISTANCE_SUIT_UPGRADE.get());
        else if (id == 7) return new ItemStack(ModItems.FLAWLESS_CAPACITY_SUIT_UPGRADE.get());
        else if (id == 8) return new ItemStack(ModItems.FLAWLESS_RESISTANCE_SUIT_UPGRADE.get());
        else if (id == 9) return new ItemStack(ModItems.ABSORPTION_SUIT_UPGRADE.get());
        else return ItemStack.EMPTY;
    }
}
