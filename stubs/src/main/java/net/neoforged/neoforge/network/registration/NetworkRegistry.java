// Stand-in of NeoForge 21.1: NetworkRegistry, the registered payloads with their codecs, handlers and direction.
package net.neoforged.neoforge.network.registration;

import java.util.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class NetworkRegistry {
	private static final Map<ResourceLocation, Entry<?>> TO_CLIENT = new HashMap<>();
	private static final Map<ResourceLocation, Entry<?>> TO_SERVER = new HashMap<>();

	/**
	 * Registering an id twice replaces the entry here; NeoForge rejects duplicates.
	 */
	static <T> void register(boolean toClient, ResourceLocation id, StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		(toClient ? TO_CLIENT : TO_SERVER).put(id, new Entry<>(codec, handler));
	}

	public static Entry<?> get(ResourceLocation id, boolean toClient) {
		Entry<?> entry = (toClient ? TO_CLIENT : TO_SERVER).get(id);
		if (entry == null)
			throw new IllegalStateException("Payload " + id + " is not registered to be sent to the " + (toClient ? "client" : "server"));
		return entry;
	}

	public record Entry<T>(StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
	}
}
