// Stand-in of NeoForge 21.1: ServerLifecycleHooks.getCurrentServer.
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
	static MinecraftServer currentServer;

	public static MinecraftServer getCurrentServer() {
		return currentServer;
	}

	/**
	 * NeoForge itself has no such public setter.
	 */
	public static void setCurrentServer(MinecraftServer server) {
		currentServer = server;
	}
}
