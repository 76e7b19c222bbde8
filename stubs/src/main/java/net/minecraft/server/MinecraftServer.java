// Stand-in of Minecraft 1.21.1: MinecraftServer, the integrated server with its three levels.
package net.minecraft.server;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer {
	/** Where the game's messages go (the console prints them). */
	public static Consumer<String> out = System.out::println;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);

	public MinecraftServer() {
		for (ResourceKey<Level> key : java.util.List.of(Level.OVERWORLD, Level.NETHER, Level.END))
			levels.put(key, new ServerLevel(this, key));
		ServerLifecycleHooks.setCurrentServer(this);
		NeoForge.EVENT_BUS.post(new ServerStartingEvent(this));
	}

	public static void log(String message) {
		out.accept(message);
	}

	public ServerLevel overworld() {
		return levels.get(Level.OVERWORLD);
	}

	public ServerLevel getLevel(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public Iterable<ServerLevel> getAllLevels() {
		return levels.values();
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	/**
	 * No registries are available here, unlike the game's full registry access.
	 */
	public HolderLookup.Provider registryAccess() {
		return HolderLookup.Provider.EMPTY;
	}

	public void tickServer() {
		for (ServerLevel level : levels.values())
			level.tick();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
	}

	/** What the server sends each tick: block and entity changes of the player's level. */
	public void broadcastChanges() {
		for (ServerPlayer player : playerList.getPlayers())
			player.serverLevel().broadcastChanges(player, false);
	}
}
