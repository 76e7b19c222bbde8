package by.calterio.irradiation;

import by.calterio.irradiation.block.ModBlockEntities;
import by.calterio.irradiation.client.renderer.RadiationSuppressorRenderer;
import by.calterio.irradiation.client.renderer.SuitWorkstationRenderer;
import by.calterio.irradiation.client.renderer.entity.RadiationEmitterRenderer;
import by.calterio.irradiation.client.screen.ModMenuTypes;
import by.calterio.irradiation.client.screen.RadiationSuppressorScreen;
import by.calterio.irradiation.client.screen.SuitWorkstationScreen;
import by.calterio.irradiation.entity.ModEntities;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = Irradiation.MODID, dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@EventBusSubscriber(modid = Irradiation.MODID, value = Dist.CLIENT)
public class IrradiationClient {
    /** Визуальное обозначение того, что мир находится под угрозой радиации */
    public static boolean isWorldIrradiated = false;

    /**
     * FML calls this constructor only on the client, because of dist = Dist.CLIENT. It binds the
     * config screen opened from the Mods list.
     */
    public IrradiationClient(ModContainer container) {
        // Allows NeoForge to create a config screen for this mod's configs.
        // The config screen is accessed by going to the Mods screen > clicking on your mod > clicking on config.
        // Do not forget to add translations for your config options to the en_us.json file.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // This entity renderer goes through the vanilla EntityRenderers map, while the block
        // entity renderers below use the event. RADIATION_EMITTER is already registered by client
        // setup, so get() succeeds.
        EntityRenderers.register(ModEntities.RADIATION_EMITTER.get(), RadiationEmitterRenderer::new);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each block entity type gets its own GeckoLib renderer. A type left out here would have
        // no renderer.
        event.registerBlockEntityRenderer(ModBlockEntities.RADIATION_SUPPRESSOR_BLOCK_ENTITY.get(), RadiationSuppressorRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.SUIT_WORKSTATION_BLOCK_ENTITY.get(), SuitWorkstationRenderer::new);
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Every menu type opened by the server needs a screen bound here on the client, or the
        // client has nothing to show for it.
        event.register(ModMenuTypes.RADIATION_SUPPRESSOR_MENU.get(), RadiationSuppressorScreen::new);
        event.register(ModMenuTypes.SUIT_WORKSTATION_MENU.get(), SuitWorkstationScreen::new);
    }
}
