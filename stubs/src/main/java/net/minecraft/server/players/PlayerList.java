// Stand-in of Minecraft 1.21.1: PlayerList (log in, respawn, log out, chat broadcast).
package net.minecraft.server.players;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public List<ServerPlayer> getPlayers() {
		return new ArrayList<>(players);
	}

	public ServerPlayer placeNewPlayer(Connection connection) {
		ServerPlayer player = new ServerPlayer(server.overworld(), connection);
		player.setPos(0.5, 64, 0.5);
		players.add(player);
		server.overworld().addFreshEntity(player);
		sendLevelInfo(player);
		return player;
	}

	/** Tells the client which level the player is in, with all of that level's blocks and entities. */
	public void sendLevelInfo(ServerPlayer player) {
		int id = player.getId();
		var dimension = player.level().dimension();
		player.connection.sendToClient(() -> Minecraft.getInstance().setLevel(dimension, id));
		player.serverLevel().broadcastChanges(player, true);
	}

	/** A dead player drops what it carried and comes back at spawn as a new player entity. */
	public ServerPlayer respawn(ServerPlayer dead) {
		for (int i = 0; i < dead.getInventory().getContainerSize(); i++) {
			dead.drop(dead.getInventory().getItem(i), false);
			dead.getInventory().setItem(i, ItemStack.EMPTY);
		}
		dead.discard();
		players.remove(dead);
		ServerPlayer player = placeNewPlayer(dead.connection);
		player.setGameMode(dead.getGameMode());
		return player;
	}

	public void remove(ServerPlayer player) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		players.remove(player);
		player.discard();
	}

	public void broadcastSystemMessage(Component message, boolean overlay) {
		for (ServerPlayer player : players)
			player.sendSystemMessage(message);
	}
}
