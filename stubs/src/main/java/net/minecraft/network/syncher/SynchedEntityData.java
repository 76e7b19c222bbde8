// Stand-in of Minecraft 1.21.1: SynchedEntityData; changed values are sent to the client twin.
package net.minecraft.network.syncher;

import java.util.*;

import net.minecraft.network.FriendlyByteBuf;

public class SynchedEntityData {
	private static int nextId;
	private final Map<Integer, Item<?>> items;

	private SynchedEntityData(Map<Integer, Item<?>> items) {
		this.items = items;
	}

	public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
		// Ids come from one counter shared by every owner class, while the game numbers them per
		// entity class hierarchy.
		return new EntityDataAccessor<>(nextId++, serializer);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> accessor) {
		return ((Item<T>) items.get(accessor.id())).value;
	}

	/**
	 * No dirty flag is set and no update hook runs, unlike the game.
	 */
	@SuppressWarnings("unchecked")
	public <T> void set(EntityDataAccessor<T> accessor, T value) {
		((Item<T>) items.get(accessor.id())).value = value;
	}

	/**
	 * Every value is sent each time, whereas the game sends only changed ones.
	 */
	public void packAll(FriendlyByteBuf buf) {
		for (Item<?> item : items.values()) {
			buf.writeVarInt(item.accessor.id());
			item.write(buf);
		}
		buf.writeVarInt(-1);
	}

	public void assignValues(FriendlyByteBuf buf) {
		for (int id = buf.readVarInt(); id >= 0; id = buf.readVarInt())
			items.get(id).read(buf);
	}

	private static class Item<T> {
		final EntityDataAccessor<T> accessor;
		T value;

		Item(EntityDataAccessor<T> accessor, T value) {
			this.accessor = accessor;
			this.value = value;
		}

		void write(FriendlyByteBuf buf) {
			accessor.serializer().codec().encode(buf, value);
		}

		void read(FriendlyByteBuf buf) {
			value = accessor.serializer().codec().decode(buf);
		}
	}

	public static class Builder {
		private final Map<Integer, Item<?>> items = new LinkedHashMap<>();

		public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
			items.put(accessor.id(), new Item<>(accessor, value));
			return this;
		}

		public SynchedEntityData build() {
			return new SynchedEntityData(items);
		}
	}
}
