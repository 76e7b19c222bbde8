// Stand-in of NeoForge 21.1: DeferredHolder, bound to its registry entry once RegisterEvent has run.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	private final Registry<R> registry;
	private final ResourceLocation id;
	private T value;

	protected DeferredHolder(Registry<R> registry, ResourceLocation id) {
		this.registry = registry;
		this.id = id;
	}

	public ResourceLocation getId() {
		return id;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		if (value == null) {
			value = (T) registry.get(id);
			if (value == null)
				throw new NullPointerException("Registry object not present: " + id);
		}
		return value;
	}

	@Override
	public R value() {
		return get();
	}
}
