// Stand-in of Mojang's DataFixerUpper (1.21.1): Codec, written for this project's calls.
package com.mojang.serialization;

import java.util.function.Function;
import net.minecraft.nbt.CompoundTag;

public interface Codec<A> {
	Object encode(A value);

	A decode(Object value);

	Codec<Float> FLOAT = plain(v -> num(v).floatValue());
	Codec<Integer> INT = plain(v -> num(v).intValue());
	Codec<Boolean> BOOL = plain(v -> num(v).doubleValue() != 0);

	private static Number num(Object v) {
		if (v instanceof Boolean b) return b ? 1 : 0;
		if (v instanceof Number n) return n;
		throw new IllegalArgumentException("Not a number: " + v);
	}

	private static <A> Codec<A> plain(Function<Object, A> decoder) {
		return new Codec<>() {
			public Object encode(A value) { return value; }

			public A decode(Object value) {
				if (value == null) throw new IllegalArgumentException("Missing value");
				return decoder.apply(value);
			}
		};
	}

	default MapCodec<A> fieldOf(String name) {
		Codec<A> self = this;
		return new MapCodec<>() {
			public void encode(A value, CompoundTag into) { into.putValue(name, self.encode(value)); }

			public A decode(CompoundTag from) {
				// In this stub a missing key or value throws IllegalArgumentException, unlike
				// DataFixerUpper, where decoding gives an error DataResult.
				if (!from.contains(name)) throw new IllegalArgumentException("No key " + name);
				return self.decode(from.getValue(name));
			}
		};
	}
}
