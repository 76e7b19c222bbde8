// Stand-in of Minecraft 1.21.1: ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.*;

public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
	StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
	StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(ByteBufCodecs::writeVarInt, ByteBufCodecs::readVarInt);
	StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);
	StreamCodec<ByteBuf, Double> DOUBLE = StreamCodec.of(ByteBuf::writeDouble, ByteBuf::readDouble);
	StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((b, s) -> {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		writeVarInt(b, bytes.length);
		b.writeBytes(bytes);
	}, b -> {
		int n = readVarInt(b);
		// Only the readable bytes bound the length, whereas the game's codec also caps strings at
		// 32767 characters.
		if (n < 0 || n > b.readableBytes()) throw new IllegalArgumentException("Bad string length " + n);
		byte[] bytes = new byte[n];
		b.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	});

	private static void writeVarInt(ByteBuf b, int v) {
		for (; (v & ~0x7F) != 0; v >>>= 7) b.writeByte(v & 0x7F | 0x80);
		b.writeByte(v);
	}

	private static int readVarInt(ByteBuf b) {
		int r = 0;
		for (int shift = 0; ; shift += 7) {
			byte x = b.readByte();
			r |= (x & 0x7F) << shift;
			if ((x & 0x80) == 0) return r;
			if (shift >= 28) throw new IllegalArgumentException("VarInt too big");
		}
	}

	static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
		return codec -> StreamCodec.of((b, l) -> {
			writeVarInt(b, l.size());
			for (V v : l) codec.encode(b, v);
		}, b -> {
			int n = readVarInt(b);
			List<V> l = new ArrayList<>(Math.min(Math.max(n, 0), 4096));
			for (int i = 0; i < n; i++) l.add(codec.decode(b));
			return l;
		});
	}
}
