// Stand-in of Minecraft 1.21.1: ServerEntity, which sends an entity's state to its client twin.
package net.minecraft.server.level;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

/**
 * The game's ServerEntity is an instance that tracks one entity and sends spawn and data packets;
 * these static write and read methods use a fixed field order that only each other can parse.
 */
public class ServerEntity {
	public static void write(Entity entity, FriendlyByteBuf buf) {
		buf.writeDouble(entity.getX());
		buf.writeDouble(entity.getY());
		buf.writeDouble(entity.getZ());
		buf.writeVarInt(entity.getRemainingFireTicks());
		buf.writeBoolean(entity.isCrouching());
		entity.getEntityData().packAll(buf);
		if (entity instanceof Player player) {
			buf.writeFloat(player.getHealth());
			buf.writeVarInt(player.getGameMode().ordinal());
			buf.writeVarInt(player.getInventory().selected);
			for (int i = 0; i < player.getInventory().getContainerSize(); i++)
				ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, player.getInventory().getItem(i));
		} else if (entity instanceof LivingEntity living) {
			buf.writeFloat(living.getHealth());
			for (EquipmentSlot slot : EquipmentSlot.values())
				ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, living.getItemBySlot(slot));
		}
	}

	public static void read(ClientLevel level, EntityType<?> type, int id, FriendlyByteBuf buf) {
		Entity entity = level.getEntity(id);
		if (entity == null) {
			entity = type.create(level);
			if (entity == null)
				return;
			entity.setId(id);
			level.addEntity(entity);
		}
		entity.setPos(buf.readDouble(), buf.readDouble(), buf.readDouble());
		entity.setRemainingFireTicks(buf.readVarInt());
		entity.setShiftKeyDown(buf.readBoolean());
		entity.getEntityData().assignValues(buf);
		if (entity instanceof Player player) {
			player.setHealth(buf.readFloat());
			player.setGameMode(GameType.values()[buf.readVarInt()]);
			player.getInventory().selected = buf.readVarInt();
			for (int i = 0; i < player.getInventory().getContainerSize(); i++)
				player.getInventory().setItem(i, ItemStack.OPTIONAL_STREAM_CODEC.decode(buf));
		} else if (entity instanceof LivingEntity living) {
			living.setHealth(buf.readFloat());
			for (EquipmentSlot slot : EquipmentSlot.values())
				living.setItemSlot(slot, ItemStack.OPTIONAL_STREAM_CODEC.decode(buf));
		}
	}
}
