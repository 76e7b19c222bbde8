// Stand-in of Minecraft 1.21.1: ClientGamePacketListener (the client's side of the game connection).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
	void handleBlockEntityData(ClientboundBlockEntityDataPacket packet);
}
