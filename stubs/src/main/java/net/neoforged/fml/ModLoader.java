// Stand-in of NeoForge 21.1 (FML): the mod loader. Finds META-INF/neoforge.mods.toml, constructs the @Mod classes, routes the
// @EventBusSubscriber listeners, fires the registry, config, setup, payload and client registration events.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.*;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.*;

public class ModLoader {
	/** The stand-in is a client with its integrated server, so both dists' code loads. */
	public static final Dist DIST = Dist.CLIENT;
	private static boolean loaded;

	static {
		// the event bus logs through log4j-api; the stand-in has no log4j backend, so it takes log4j's own simple one
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
	}

	public static synchronized void load(Path gameDir) {
		if (loaded)
			return;
		loaded = true;
		// the game's own content first
		List.of(Blocks.AIR, Items.AIR, EntityType.PLAYER, SoundEvents.ALLAY_THROW, NeoForgeRegistries.ATTACHMENT_TYPES);
		try {
			List<ModContainer> mods = new ArrayList<>();
			for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml")))
				mods.addAll(loadModFile(url));
			for (Registry<?> registry : BuiltInRegistries.ALL)
				postAll(mods, new RegisterEvent(registry));
			for (ModContainer mod : mods)
				for (ModConfig config : mod.getConfigs())
					config.load(Files.createDirectories(gameDir.resolve("config")));
			// FMLLoadCompleteEvent and the inter-mod events are never posted here, unlike
			// NeoForge's loader.
			postAll(mods, new FMLCommonSetupEvent());
			postAll(mods, new RegisterPayloadHandlersEvent());
			postAll(mods, new FMLClientSetupEvent());
			postAll(mods, new EntityRenderersEvent.RegisterRenderers());
			postAll(mods, new RegisterMenuScreensEvent());
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Mod loading failed", e);
		}
	}

	private static void postAll(List<ModContainer> mods, Event event) {
		mods.forEach(mod -> mod.getEventBus().post(event));
	}

	private static List<ModContainer> loadModFile(URL modsToml) throws IOException, ReflectiveOperationException {
		Config toml;
		try (var reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
			toml = new TomlParser().parse(reader);
		}
		Path root;
		try {
			// A mods.toml inside a jar is not handled, since its URI has no default file system;
			// the real loader also reads mod jars.
			root = Paths.get(modsToml.toURI()).getParent().getParent();
		} catch (java.net.URISyntaxException e) {
			throw new IOException(e);
		}
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
				classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
			}
		}
		List<ModContainer> mods = new ArrayList<>();
		List<Config> entries = toml.get("mods");
		for (Config entry : entries) {
			String modId = entry.get("modId");
			IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
			ModContainer container = new ModContainer(modId, modBus);
			ModList.get().containers.put(modId, container);
			Language.load(modId);
			for (Class<?> type : classes) {
				Mod mod = type.getAnnotation(Mod.class);
				if (mod != null && mod.value().equals(modId) && Arrays.asList(mod.dist()).contains(DIST))
					construct(type, container);
			}
			for (Class<?> type : classes) {
				EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
				if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(DIST))
					subscribe(type, modBus);
			}
			mods.add(container);
		}
		return mods;
	}

	private static void construct(Class<?> type, ModContainer container) throws ReflectiveOperationException {
		// Takes the first public constructor and passes null for any parameter type it does not
		// know, whereas FML picks a constructor whose parameters it can supply and fails
		// otherwise.
		Constructor<?> constructor = type.getConstructors()[0];
		Object[] args = new Object[constructor.getParameterCount()];
		for (int i = 0; i < args.length; i++) {
			Class<?> param = constructor.getParameterTypes()[i];
			args[i] = param == IEventBus.class ? container.getEventBus() : param == ModContainer.class ? container : param == Dist.class ? DIST : null;
		}
		constructor.newInstance(args);
	}

	@SuppressWarnings("unchecked")
	private static void subscribe(Class<?> type, IEventBus modBus) {
		for (Method method : type.getDeclaredMethods()) {
			SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
			if (annotation == null || !Modifier.isStatic(method.getModifiers()))
				continue;
			Class<? extends Event> eventType = (Class<? extends Event>) method.getParameterTypes()[0];
			IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
			method.setAccessible(true);
			bus.addListener(annotation.priority(), annotation.receiveCanceled(), (Class<Event>) eventType, event -> {
				try {
					method.invoke(null, event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Listener " + type.getName() + "." + method.getName() + " failed", e.getCause());
				}
			});
		}
	}
}
