// Stand-in of Minecraft 1.21.1: EntityDataSerializer, the stream codec of a synched entity value.
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public interface EntityDataSerializer<T> {
	StreamCodec<? super FriendlyByteBuf, T> codec();
}
