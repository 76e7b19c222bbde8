// Stand-in of NeoForge 21.1: PacketDistributor; a payload is encoded with its stream codec, then decoded and handled on the other side.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) {
		Connection connection = Minecraft.getInstance().getConnection();
		send(payload, false, connection, () -> connection.player);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		send(payload, true, player.connection, () -> Minecraft.getInstance().player);
	}

	public static void sendToAllPlayers(CustomPacketPayload payload) {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		for (ServerPlayer player : server.getPlayerList().getPlayers())
			sendToPlayer(player, payload);
	}

	@SuppressWarnings("unchecked")
	private static <T> void send(CustomPacketPayload payload, boolean toClient, Connection connection, IPayloadContext context) {
		NetworkRegistry.Entry<T> entry = (NetworkRegistry.Entry<T>) NetworkRegistry.get(payload.type().id(), toClient);
		FriendlyByteBuf buf = new FriendlyByteBuf();
		entry.codec().encode(buf, (T) payload);
		// Unlike NeoForge, which sends the encoded bytes over the network, this stub keeps the
		// buffer in memory and gives the connection a runnable that decodes it and calls the
		// registered handler.
		Runnable packet = () -> entry.handler().handle(entry.codec().decode(buf), context);
		if (toClient)
			connection.sendToClient(packet);
		else
			connection.sendToServer(packet);
	}
}
