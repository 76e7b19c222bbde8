// Stand-in of Minecraft 1.21.1: Packet, handled by a listener on the receiving side.
package net.minecraft.network.protocol;

public interface Packet<T> {
	void handle(T listener);
}
