// Stand-in of Minecraft 1.21.1: StreamCodec.
package net.minecraft.network.codec;

import com.mojang.datafixers.util.*;
import java.util.function.*;

public interface StreamCodec<B, V> extends StreamDecoder<B, V>, StreamEncoder<B, V> {
	static <B, V> StreamCodec<B, V> of(StreamEncoder<B, V> encoder, StreamDecoder<B, V> decoder) {
		return new StreamCodec<>() {
			public V decode(B buffer) { return decoder.decode(buffer); }

			public void encode(B buffer, V value) { encoder.encode(buffer, value); }
		};
	}

	static <B, V> StreamCodec<B, V> unit(V value) {
		// Encoding ignores the given value, while the game throws when it differs from the unit
		// value.
		return of((b, v) -> {}, b -> value);
	}

	static <B, C, T1> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
			Function<T1, C> factory) {
		return of((b, v) -> codec1.encode(b, getter1.apply(v)), b -> factory.apply(codec1.decode(b)));
	}

	static <B, C, T1, T2> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
			StreamCodec<? super B, T2> codec2, Function<C, T2> getter2, BiFunction<T1, T2, C> factory) {
		return of((b, v) -> {
			codec1.encode(b, getter1.apply(v));
			codec2.encode(b, getter2.apply(v));
		}, b -> factory.apply(codec1.decode(b), codec2.decode(b)));
	}

	static <B, C, T1, T2, T3, T4> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
			StreamCodec<? super B, T2> codec2, Function<C, T2> getter2, StreamCodec<? super B, T3> codec3,
			Function<C, T3> getter3, StreamCodec<? super B, T4> codec4, Function<C, T4> getter4,
			Function4<T1, T2, T3, T4, C> factory) {
		return of((b, v) -> {
			codec1.encode(b, getter1.apply(v));
			codec2.encode(b, getter2.apply(v));
			codec3.encode(b, getter3.apply(v));
			codec4.encode(b, getter4.apply(v));
		}, b -> factory.apply(codec1.decode(b), codec2.decode(b), codec3.decode(b), codec4.decode(b)));
	}

	static <B, C, T1, T2, T3, T4, T5, T6> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1,
			Function<C, T1> getter1, StreamCodec<? super B, T2> codec2, Function<C, T2> getter2,
			StreamCodec<? super B, T3> codec3, Function<C, T3> getter3, StreamCodec<? super B, T4> codec4,
			Function<C, T4> getter4, StreamCodec<? super B, T5> codec5, Function<C, T5> getter5,
			StreamCodec<? super B, T6> codec6, Function<C, T6> getter6, Function6<T1, T2, T3, T4, T5, T6, C> factory) {
		return of((b, v) -> {
			codec1.encode(b, getter1.apply(v));
			codec2.encode(b, getter2.apply(v));
			codec3.encode(b, getter3.apply(v));
			codec4.encode(b, getter4.apply(v));
			codec5.encode(b, getter5.apply(v));
			codec6.encode(b, getter6.apply(v));
		}, b -> factory.apply(codec1.decode(b), codec2.decode(b), codec3.decode(b), codec4.decode(b),
				codec5.decode(b), codec6.decode(b)));
	}

	default <O> StreamCodec<B, O> apply(CodecOperation<B, V, O> operation) {
		return operation.apply(this);
	}

	@FunctionalInterface
	interface CodecOperation<B, S, T> {
		StreamCodec<B, T> apply(StreamCodec<B, S> codec);
	}
}
