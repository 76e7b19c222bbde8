/*
 * Declares the mod's items as entries of one deferred item register in the irradiation namespace.
 * Each entry is a Supplier whose factory lambda builds the item when the register is processed on
 * the mod event bus. The entries cover the antirad suit, emergency batteries, plain crafting
 * components, four tiers of suppressor upgrades, four tiers of suit upgrades plus an absorption
 * upgrade, and rechargeable batteries. Other code reaches the items through these static
 * suppliers, and register must be called with the mod event bus during startup for any of them to
 * exist.
 */
package by.calterio.irradiation.item;

import by.calterio.irradiation.item.custom.ActiveRedstone;
import by.calterio.irradiation.item.custom.LargeBatteryItem;
import by.calterio.irradiation.item.custom.MediumBatteryItem;
import by.calterio.irradiation.item.custom.MediumRechargeableBattery;
import by.calterio.irradiation.item.custom.SmallBatteryItem;
import by.calterio.irradiation.item.custom.SmallRechargeableBattery;
import by.calterio.irradiation.item.suit_upgrades.AbsorptionUpgrade;
import by.calterio.irradiation.item.suit_upgrades.AdvancedCapacityUpgrade;
import by.calterio.irradiation.item.suit_upgrades.AdvancedResistanceUpgrade;
import by.calterio.irradiation.item.suit_upgrades.FlawlessCapacityUpgrade;
import by.calterio.irradiation.item.suit_upgrades.FlawlessResistanceUpgrade;
import by.calterio.irradiation.item.suit_upgrades.MinorCapacityUpgrade;
import by.calterio.irradiation.item.suit_upgrades.MinorResistanceUpgrade;
import by.calterio.irradiation.item.suit_upgrades.ModerateCapacityUpgrade;
import by.calterio.irradiation.item.suit_upgrades.ModerateResistanceUpgrade;
import by.calterio.irradiation.item.suppressor_upgrades.AdvancedEfficiencyUpgrade;
import by.calterio.irradiation.item.suppressor_upgrades.AdvancedFuelCapacityUpgrade;
import by.calterio.irradiation.item.suppressor_upgrades.AdvancedRadiusUpgrade;
import by.calterio.irradiation.item.suppressor_upgrades.FlawlessEfficiencyUpgrade;
import by.calterio.irradiation.item.suppressor_upgrades.FlawlessFuelCapacityUpgrade;
import by.calterio.irradiation.item.suppressor_upgrades.FlawlessRadiusUpgrade;
import by.calterio.irradiation.item.suppressor_upgrades.MinorEfficiencyUpgrade;
import by.calterio.irradiation.item.suppressor_upgrades.MinorFuelCapacityUpgrade;
import by.calterio.irradiation.item.suppressor_upgrades.MinorRadiusUpgrade;
import by.calterio.irradiation.item.suppressor_upgrades.ModerateEfficiencyUpgrade;
import by.calterio.irradiation.item.suppressor_upgrades.ModerateFuelCapacityUpgrade;
import by.calterio.irradiation.item.suppressor_upgrades.ModerateRadiusUpgrade;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    /**
     * Entries are added to this register in field order when the class initialises, and every id
     * passed to it in this class must be unique.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, "irradiation");

    /**
     * The suit is built on the antirad armor material holder, so the register in ModArmorMaterials
     * must also be attached to the bus for the material to resolve when this item is created.
     */
    public static final Supplier<Item> ANTIRAD_SUIT = ITEMS.register("antirad_suit",
            () -> new AntiradSuitArmorItem(ModArmorMaterials.ANTIRAD_ARMOR_MATERIAL, new Item.Properties()));

    public static final Supplier<Item> ACTIVE_REDSTONE = ITEMS.register("active_redstone",
            () -> new ActiveRedstone(new Item.Properties()));

    /**
     * Three emergency battery sizes, each with its own item class; they are separate from the
     * rechargeable batteries registered at the end.
     */
    public static final Supplier<Item> SMALL_REDSTONE_EMERGENCY_BATTERY = ITEMS.register("small_redstone_emergency_battery",
            () -> new SmallBatteryItem(new Item.Properties()));
    public static final Supplier<Item> MEDIUM_REDSTONE_EMERGENCY_BATTERY = ITEMS.register("medium_redstone_emergency_battery",
            () -> new MediumBatteryItem(new Item.Properties()));
    public static final Supplier<Item> LARGE_REDSTONE_EMERGENCY_BATTERY = ITEMS.register("large_redstone_emergency_battery",
            () -> new LargeBatteryItem(new Item.Properties()));

    /**
     * Plain Item instances with default properties; any use they have comes from recipes, tags or
     * other code that looks them up.
     */
    public static final Supplier<Item> RADIATION_FILTER = ITEMS.register("radiation_filter",
            () -> new Item(new Item.Properties()));
    public static final Supplier<Item> HYPERHERMETIC_FABRIC = ITEMS.register("hyperhermetic_fabric",
            () -> new Item(new Item.Properties()));
    public static final Supplier<Item> BASIC_CAPACITOR = ITEMS.register("basic_capacitor",
            () -> new Item(new Item.Properties()));
    public static final Supplier<Item> ADVANCED_CAPACITOR = ITEMS.register("advanced_capacitor",
            () -> new Item(new Item.Properties()));
    public static final Supplier<Item> HYPER_ADVANCED_CAPACITOR = ITEMS.register("hyper_advanced_capacitor",
            () -> new Item(new Item.Properties()));

    /**
     * Base item for suppressor upgrades. Twelve suppressor upgrades follow in four tiers (minor,
     * moderate, advanced, flawless), and each tier has efficiency, radius and fuel capacity
     * variants in that order.
     */
    public static final Supplier<Item> SUPPRESSOR_UPGRADE_BASE = ITEMS.register("suppressor_upgrade_base",
            () -> new Item(new Item.Properties()));
    public static final Supplier<Item> MINOR_EFFICIENCY_SUPPRESSOR_UPGRADE = ITEMS.register("minor_efficiency_suppressor_upgrade",
            () -> new MinorEfficiencyUpgrade(new Item.Properties()));
    public static final Supplier<Item> MINOR_RADIUS_SUPPRESSOR_UPGRADE = ITEMS.register("minor_radius_suppressor_upgrade",
            () -> new MinorRadiusUpgrade(new Item.Properties()));
    /**
     * The registry id reads capacity_suppressor_upgrade without the word fuel, unlike the field
     * and class names, so models, recipes and language keys must use this id exactly as written.
     */
    public static final Supplier<Item> MINOR_FUEL_CAPACITY_SUPPRESSOR_UPGRADE = ITEMS.register("minor_capacity_suppressor_upgrade",
            () -> new MinorFuelCapacityUpgrade(new Item.Properties()));

    public static final Supplier<Item> MODERATE_EFFICIENCY_SUPPRESSOR_UPGRADE = ITEMS.register("moderate_efficiency_suppressor_upgrade",
            () -> new ModerateEfficiencyUpgrade(new Item.Properties()));
    public static final Supplier<Item> MODERATE_RADIUS_SUPPRESSOR_UPGRADE = ITEMS.register("moderate_radius_suppressor_upgrade",
            () -> new ModerateRadiusUpgrade(new Item.Properties()));
    public static final Supplier<Item> MODERATE_FUEL_CAPACITY_SUPPRESSOR_UPGRADE = ITEMS.register("moderate_capacity_suppressor_upgrade",
            () -> new ModerateFuelCapacityUpgrade(new Item.Properties()));

    public static final Supplier<Item> ADVANCED_EFFICIENCY_SUPPRESSOR_UPGRADE = ITEMS.register("advanced_efficiency_suppressor_upgrade",
            () -> new AdvancedEfficiencyUpgrade(new Item.Properties()));
    public static final Supplier<Item> ADVANCED_RADIUS_SUPPRESSOR_UPGRADE = ITEMS.register("advanced_radius_suppressor_upgrade",
            () -> new AdvancedRadiusUpgrade(new Item.Properties()));
    public static final Supplier<Item> ADVANCED_FUEL_CAPACITY_SUPPRESSOR_UPGRADE = ITEMS.register("advanced_capacity_suppressor_upgrade",
            () -> new AdvancedFuelCapacityUpgrade(new Item.Properties()));

    /**
     * Flawless is the last suppressor tier, and its fuel capacity id follows the same
     * capacity-only naming.
     */
    public static final Supplier<Item> FLAWLESS_EFFICIENCY_SUPPRESSOR_UPGRADE = ITEMS.register("flawless_efficiency_suppressor_upgrade",
            () -> new FlawlessEfficiencyUpgrade(new Item.Properties()));
    public static final Supplier<Item> FLAWLESS_RADIUS_SUPPRESSOR_UPGRADE = ITEMS.register("flawless_radius_suppressor_upgrade",
            () -> new FlawlessRadiusUpgrade(new Item.Properties()));
    public static final Supplier<Item> FLAWLESS_FUEL_CAPACITY_SUPPRESSOR_UPGRADE = ITEMS.register("flawless_capacity_suppressor_upgrade",
            () -> new FlawlessFuelCapacityUpgrade(new Item.Properties()));

    /**
     * Base item for suit upgrades. Eight tiered suit upgrades follow, one capacity and one
     * resistance variant for each of minor, moderate, advanced and flawless.
     */
    public static final Supplier<Item> SUIT_UPGRADE_BASE = ITEMS.register("suit_upgrade_base",
            () -> new Item(new Item.Properties()));
    public static final Supplier<Item> MINOR_CAPACITY_SUIT_UPGRADE = ITEMS.register("minor_capacity_suit_upgrade",
            () -> new MinorCapacityUpgrade(new Item.Properties()));
    public static final Supplier<Item> MINOR_RESISTANCE_SUIT_UPGRADE = ITEMS.register("minor_resistance_suit_upgrade",
            () -> new MinorResistanceUpgrade(new Item.Properties()));

    public static final Supplier<Item> MODERATE_CAPACITY_SUIT_UPGRADE = ITEMS.register("moderate_capacity_suit_upgrade",
            () -> new ModerateCapacityUpgrade(new Item.Properties()));
    public static final Supplier<Item> MODERATE_RESISTANCE_SUIT_UPGRADE = ITEMS.register("moderate_resistance_suit_upgrade",
            () -> new ModerateResistanceUpgrade(new Item.Properties()));

    public static final Supplier<Item> ADVANCED_CAPACITY_SUIT_UPGRADE = ITEMS.register("advanced_capacity_suit_upgrade",
            () -> new AdvancedCapacityUpgrade(new Item.Properties()));
    public static final Supplier<Item> ADVANCED_RESISTANCE_SUIT_UPGRADE = ITEMS.register("advanced_resistance_suit_upgrade",
            () -> new AdvancedResistanceUpgrade(new Item.Properties()));

    public static final Supplier<Item> FLAWLESS_CAPACITY_SUIT_UPGRADE = ITEMS.register("flawless_capacity_suit_upgrade",
            () -> new FlawlessCapacityUpgrade(new Item.Properties()));
    public static final Supplier<Item> FLAWLESS_RESISTANCE_SUIT_UPGRADE = ITEMS.register("flawless_resistance_suit_upgrade",
            () -> new FlawlessResistanceUpgrade(new Item.Properties()));

    /**
     * A single untiered suit upgrade, registered after the tiers.
     */
    public static final Supplier<Item> ABSORPTION_SUIT_UPGRADE = ITEMS.register("absorption_suit_upgrade",
            () -> new AbsorptionUpgrade(new Item.Properties()));

    /**
     * Two rechargeable battery sizes, small and medium, each with its own class.
     */
    public static final Supplier<Item> SMALL_RECHARGEABLE_BATTERY = ITEMS.register("small_rechargeable_battery",
            () -> new SmallRechargeableBattery(new Item.Properties()));
    public static final Supplier<Item> MEDIUM_RECHARGEABLE_BATTERY = ITEMS.register("medium_rechargeable_battery",
            () -> new MediumRechargeableBattery(new Item.Properties()));

    /**
     * Attaches the register to the given bus so that every factory above runs during item
     * registration. It must be called once, at mod construction, before the item registry is
     * built.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

}
