// Stand-in of Minecraft 1.21.1: Connection between the integrated server and the client; packets are queued and handled in order.
package net.minecraft.network;

import java.util.*;

import net.minecraft.server.level.ServerPlayer;

public class Connection {
	private final Deque<Runnable> toServer = new ArrayDeque<>();
	private final Deque<Runnable> toClient = new ArrayDeque<>();
	public ServerPlayer player;

	public void sendToServer(Runnable packet) {
		toServer.add(packet);
	}

	public void sendToClient(Runnable packet) {
		toClient.add(packet);
	}

	public void flush() {
		while (!toServer.isEmpty() || !toClient.isEmpty()) {
			while (!toServer.isEmpty())
				toServer.poll().run();
			while (!toClient.isEmpty())
				toClient.poll().run();
		}
	}
}
