// Stand-in of Mojang's DataFixerUpper (1.21.1): MapCodec, written for this project's calls.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.*;
import net.minecraft.nbt.CompoundTag;

public abstract class MapCodec<A> {
	public abstract void encode(A value, CompoundTag into);

	public abstract A decode(CompoundTag from);

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this, getter);
	}

	public Codec<A> codec() {
		return new Codec<>() {
			public Object encode(A value) {
				CompoundTag tag = new CompoundTag();
				MapCodec.this.encode(value, tag);
				return tag;
			}

			public A decode(Object value) {
				if (value instanceof CompoundTag tag) return MapCodec.this.decode(tag);
				// In this stub a non-compound input throws, unlike DataFixerUpper, which returns
				// an error result.
				throw new IllegalArgumentException(value == null ? "Missing value" : "Not a compound: " + value);
			}
		};
	}

	public static <A> MapCodec<A> unit(Supplier<A> factory) {
		return new MapCodec<>() {
			public void encode(A value, CompoundTag into) {}

			public A decode(CompoundTag from) { return factory.get(); }
		};
	}
}
