package by.calterio.irradiation;

import by.calterio.irradiation.block.ModBlockEntities;
import by.calterio.irradiation.block.ModBlocks;
import by.calterio.irradiation.client.screen.ModMenuTypes;
import by.calterio.irradiation.data.component.ModDataComponents;
import by.calterio.irradiation.data.entity.DataAttachments;
import by.calterio.irradiation.entity.ModEntities;
import by.calterio.irradiation.item.ModArmorMaterials;
import by.calterio.irradiation.item.ModItems;
import by.calterio.irradiation.sound.ModSounds;
import by.calterio.irradiation.structure.ModStructures;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

// The value here should match an entry in the META-INF/neoforge.mods.toml file
@Mod(Irradiation.MODID)
public class Irradiation {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "irradiation";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    // Create a Deferred Register to hold CreativeModeTabs which will all be registered under the "irradiation" namespace
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "irradiation");

    // Creates a creative tab for this mod
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> IRRADIATION_TAB = CREATIVE_MODE_TABS.register("irradiation", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.irradiation")) // The language key for the title of your CreativeModeTab
            .withTabsBefore(CreativeModeTabs.COMBAT) // Place it after the combat tab
            .icon(() -> ModItems.ANTIRAD_SUIT.get().getDefaultInstance()) // Set the icon for the tab
            .displayItems((parameters, output) -> {
                // The displayItems callback runs only when the tab contents are built, after
                // registration, so calling get() on these holders is valid here. Items appear in
                // the tab in exactly this order.
                output.accept(ModItems.ANTIRAD_SUIT.get());
                output.accept(ModItems.ACTIVE_REDSTONE.get());
                output.accept(ModItems.BASIC_CAPACITOR.get());
                output.accept(ModItems.ADVANCED_CAPACITOR.get());
                output.accept(ModItems.LARGE_REDSTONE_EMERGENCY_BATTERY.get());
                output.accept(ModItems.MEDIUM_REDSTONE_EMERGENCY_BATTERY.get());
                output.accept(ModItems.SMALL_REDSTONE_EMERGENCY_BATTERY.get());
                output.accept(ModItems.SMALL_RECHARGEABLE_BATTERY.get());
                output.accept(ModItems.MEDIUM_RECHARGEABLE_BATTERY.get());
                output.accept(ModItems.HYPERHERMETIC_FABRIC.get());
                output.accept(ModItems.RADIATION_FILTER.get());
                output.accept(ModItems.SUPPRESSOR_UPGRADE_BASE.get());
                output.accept(ModItems.MINOR_EFFICIENCY_SUPPRESSOR_UPGRADE.get());
                output.accept(ModItems.MINOR_RADIUS_SUPPRESSOR_UPGRADE.get());
                output.accept(ModItems.MINOR_FUEL_CAPACITY_SUPPRESSOR_UPGRADE.get());
                output.accept(ModItems.MODERATE_EFFICIENCY_SUPPRESSOR_UPGRADE.get());
                output.accept(ModItems.MODERATE_RADIUS_SUPPRESSOR_UPGRADE.get());
                output.accept(ModItems.MODERATE_FUEL_CAPACITY_SUPPRESSOR_UPGRADE.get());
                output.accept(ModItems.ADVANCED_EFFICIENCY_SUPPRESSOR_UPGRADE.get());
                output.accept(ModItems.ADVANCED_RADIUS_SUPPRESSOR_UPGRADE.get());
                output.accept(ModItems.ADVANCED_FUEL_CAPACITY_SUPPRESSOR_UPGRADE.get());
                output.accept(ModItems.FLAWLESS_EFFICIENCY_SUPPRESSOR_UPGRADE.get());
                output.accept(ModItems.FLAWLESS_RADIUS_SUPPRESSOR_UPGRADE.get());
                output.accept(ModItems.FLAWLESS_FUEL_CAPACITY_SUPPRESSOR_UPGRADE.get());
                output.accept(ModItems.SUIT_UPGRADE_BASE.get());
                output.accept(ModItems.MINOR_RESISTANCE_SUIT_UPGRADE.get());
                output.accept(ModItems.MINOR_CAPACITY_SUIT_UPGRADE.get());
                output.accept(ModItems.MODERATE_RESISTANCE_SUIT_UPGRADE.get());
                output.accept(ModItems.MODERATE_CAPACITY_SUIT_UPGRADE.get());
                output.accept(ModItems.ADVANCED_RESISTANCE_SUIT_UPGRADE.get());
                output.accept(ModItems.ADVANCED_CAPACITY_SUIT_UPGRADE.get());
                output.accept(ModItems.FLAWLESS_RESISTANCE_SUIT_UPGRADE.get());
                output.accept(ModItems.FLAWLESS_CAPACITY_SUIT_UPGRADE.get());
                output.accept(ModItems.ABSORPTION_SUIT_UPGRADE.get());
                output.accept(ModBlocks.SUIT_WORKSTATION.get());
                output.accept(ModBlocks.RADIATION_SUPPRESSOR.get());
            }).build());

    /**
     * This field is public and not final, so any class can reassign it, and every reader in the
     * process sees the new value.
     */
    public static double DAMAGE_ABSORPTION_BASE = 0.97928497422;

    // The constructor for the mod class is the first code that is run when your mod is loaded.
    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public Irradiation(IEventBus modEventBus, ModContainer modContainer) {
        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // A DeferredRegister takes effect only once it is attached to the mod bus. Without this
        // call IRRADIATION_TAB is never registered and its holder cannot be resolved. The same
        // applies to every register(modEventBus) call below.
        CREATIVE_MODE_TABS.register(modEventBus);

        // Attachments
        DataAttachments.register(modEventBus);

        // Armor
        ModArmorMaterials.register(modEventBus);

        // Data Component
        ModDataComponents.register(modEventBus);

        // Block
        ModBlocks.register(modEventBus);

        // Item
        ModItems.register(modEventBus);

        // BlockEntity
        ModBlockEntities.register(modEventBus);

        // Menu
        ModMenuTypes.register(modEventBus);

        // Sounds
        ModSounds.register(modEventBus);

        // Entity
        ModEntities.register(modEventBus);

        // Structure
        ModStructures.register(modEventBus);

        // Register ourselves for server and other game events we are interested in.
        // Note that this is necessary if and only if we want *this* class (Irradiation) to respond directly to events.
        // Do not add this line if there are no @SubscribeEvent-annotated functions in this class, like onServerStarting() below.
        NeoForge.EVENT_BUS.register(this);

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * This is the FMLCommonSetupEvent listener, which fires after registries are populated. Its
     * body is empty, so this event currently has no effect.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {

    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }
}
