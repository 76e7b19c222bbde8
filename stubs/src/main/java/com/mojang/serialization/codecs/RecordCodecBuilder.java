// Stand-in of Mojang's DataFixerUpper (1.21.1): RecordCodecBuilder, written for this project's calls.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import java.util.function.Function;
import net.minecraft.nbt.CompoundTag;

public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> codec;
	private final Function<O, F> getter;

	public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
		this.codec = codec;
		this.getter = getter;
	}

	public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return builder.apply(new Instance<>()).codec.codec();
	}

	private void write(O value, CompoundTag into) { codec.encode(getter.apply(value), into); }

	private F read(CompoundTag from) { return codec.decode(from); }

	@SafeVarargs
	private static <O> RecordCodecBuilder<O, O> build(Function<CompoundTag, O> decoder, RecordCodecBuilder<O, ?>... fields) {
		return new RecordCodecBuilder<>(new MapCodec<>() {
			public void encode(O value, CompoundTag into) {
				for (RecordCodecBuilder<O, ?> f : fields) f.write(value, into);
			}

			public O decode(CompoundTag from) { return decoder.apply(from); }
		}, Function.identity());
	}

	/**
	 * This stub only has groups of one, four and six fields, unlike DataFixerUpper, which has a
	 * group for every count from one to sixteen.
	 */
	public static final class Instance<O> {
		public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> b1) { return new P1<>(b1); }

		public <F1, F2, F3, F4> P4<O, F1, F2, F3, F4> group(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2,
				RecordCodecBuilder<O, F3> b3, RecordCodecBuilder<O, F4> b4) {
			return new P4<>(b1, b2, b3, b4);
		}

		public <F1, F2, F3, F4, F5, F6> P6<O, F1, F2, F3, F4, F5, F6> group(RecordCodecBuilder<O, F1> b1,
				RecordCodecBuilder<O, F2> b2, RecordCodecBuilder<O, F3> b3, RecordCodecBuilder<O, F4> b4,
				RecordCodecBuilder<O, F5> b5, RecordCodecBuilder<O, F6> b6) {
			return new P6<>(b1, b2, b3, b4, b5, b6);
		}
	}

	public static final class P1<O, F1> {
		private final RecordCodecBuilder<O, F1> b1;

		private P1(RecordCodecBuilder<O, F1> b1) { this.b1 = b1; }

		/**
		 * This stub ignores the instance argument and reads the fields in order, so the first
		 * missing or wrong field throws instead of giving an error result as DataFixerUpper does.
		 */
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> factory) {
			return build(t -> factory.apply(b1.read(t)), b1);
		}
	}

	public static final class P4<O, F1, F2, F3, F4> {
		private final RecordCodecBuilder<O, F1> b1;
		private final RecordCodecBuilder<O, F2> b2;
		private final RecordCodecBuilder<O, F3> b3;
		private final RecordCodecBuilder<O, F4> b4;

		private P4(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2, RecordCodecBuilder<O, F3> b3,
				RecordCodecBuilder<O, F4> b4) {
			this.b1 = b1;
			this.b2 = b2;
			this.b3 = b3;
			this.b4 = b4;
		}

		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<F1, F2, F3, F4, O> factory) {
			return build(t -> factory.apply(b1.read(t), b2.read(t), b3.read(t), b4.read(t)), b1, b2, b3, b4);
		}
	}

	public static final class P6<O, F1, F2, F3, F4, F5, F6> {
		private final RecordCodecBuilder<O, F1> b1;
		private final RecordCodecBuilder<O, F2> b2;
		private final RecordCodecBuilder<O, F3> b3;
		private final RecordCodecBuilder<O, F4> b4;
		private final RecordCodecBuilder<O, F5> b5;
		private final RecordCodecBuilder<O, F6> b6;

		private P6(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2, RecordCodecBuilder<O, F3> b3,
				RecordCodecBuilder<O, F4> b4, RecordCodecBuilder<O, F5> b5, RecordCodecBuilder<O, F6> b6) {
			this.b1 = b1;
			this.b2 = b2;
			this.b3 = b3;
			this.b4 = b4;
			this.b5 = b5;
			this.b6 = b6;
		}

		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function6<F1, F2, F3, F4, F5, F6, O> factory) {
			return build(t -> factory.apply(b1.read(t), b2.read(t), b3.read(t), b4.read(t), b5.read(t), b6.read(t)),
					b1, b2, b3, b4, b5, b6);
		}
	}
}
