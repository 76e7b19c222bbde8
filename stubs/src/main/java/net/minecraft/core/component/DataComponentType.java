// Stand-in of Minecraft 1.21.1: DataComponentType, a typed item stack component with its codecs.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class DataComponentType<T> {
	private final Codec<T> codec;
	private final StreamCodec<? super FriendlyByteBuf, T> streamCodec;

	private DataComponentType(Codec<T> codec, StreamCodec<? super FriendlyByteBuf, T> streamCodec) {
		this.codec = codec;
		this.streamCodec = streamCodec;
	}

	public Codec<T> codec() {
		return codec;
	}

	public StreamCodec<? super FriendlyByteBuf, T> streamCodec() {
		return streamCodec;
	}

	public static <T> Builder<T> builder() {
		return new Builder<>();
	}

	public static class Builder<T> {
		private Codec<T> codec;
		private StreamCodec<? super FriendlyByteBuf, T> streamCodec;

		public Builder<T> persistent(Codec<T> codec) {
			this.codec = codec;
			return this;
		}

		public Builder<T> networkSynchronized(StreamCodec<? super FriendlyByteBuf, T> streamCodec) {
			this.streamCodec = streamCodec;
			return this;
		}

		/**
		 * There are no checks, and streamCodec stays null unless networkSynchronized was called,
		 * while the game falls back to a stream codec made from the persistent codec.
		 */
		public DataComponentType<T> build() {
			return new DataComponentType<>(codec, streamCodec);
		}
	}
}
