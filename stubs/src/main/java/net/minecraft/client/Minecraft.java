// Stand-in of Minecraft 1.21.1: Minecraft, the client: its level and player twins, screen, sounds, particles, ticks and frames.
package net.minecraft.client;

import java.util.*;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Built from a Connection rather than launch options and with no window, so ticks and frames
 * happen only when tick and render are called; getFps sums a 20-slot ring, where each tick clears
 * one slot and each render counts into the newest slot.
 */
public class Minecraft {
	private static Minecraft instance;
	public LocalPlayer player;
	public ClientLevel level;
	public Screen screen;
	public final Options options = new Options();
	public final Font font = new Font();
	public final GameRenderer gameRenderer = new GameRenderer(this);
	/** Particles added since the console last showed them, by type. */
	public final Map<String, Integer> particleEngine = new TreeMap<>();
	private final SoundManager soundManager = new SoundManager();
	private final ResourceManager resourceManager = new ResourceManager();
	private final Connection connection;
	private final int[] framesPerTick = new int[20];
	private int ticks;

	public Minecraft(Connection connection) {
		this.connection = connection;
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public Connection getConnection() {
		return connection;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public ResourceManager getResourceManager() {
		return resourceManager;
	}

	public ClientGamePacketListener getPacketListener() {
		return packet -> {
			BlockEntity blockEntity = level.getBlockEntity(packet.getPos());
			if (blockEntity != null)
				blockEntity.loadWithComponents(packet.getTag(), level.registryAccess());
		};
	}

	/** Frames drawn during the last second (20 ticks). */
	public int getFps() {
		return Arrays.stream(framesPerTick).sum();
	}

	/** The server put the player in a level: a new client level with a new player twin. */
	public void setLevel(ResourceKey<Level> dimension, int playerId) {
		setScreen(null);
		if (player != null)
			player.discard();
		level = new ClientLevel(dimension);
		player = new LocalPlayer(level);
		player.setId(playerId);
		level.addEntity(player);
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
		// Every screen is sized 427 by 240 here, not to the window's scaled size as in the game.
		if (screen != null)
			screen.init(this, 427, 240);
	}

	public void openMenu(MenuType<?> type, int containerId, Component title, FriendlyByteBuf extraData) {
		AbstractContainerMenu menu = type.create(containerId, player.getInventory(), extraData);
		player.containerMenu = menu;
		setScreen(MenuScreens.create(type, menu, player.getInventory(), title));
	}

	public void chat(Component message) {
		MinecraftServer.log("[Chat] " + message.getString());
	}

	public void tick() {
		framesPerTick[ticks++ % 20] = 0;
		level.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
		soundManager.tick();
	}

	public void render() {
		framesPerTick[(ticks + 19) % 20]++;
		gameRenderer.render(1.0F);
	}
}
