// Stand-in of Minecraft 1.21.1: EntityDataAccessor.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
