// Stand-in of Minecraft 1.21.1: ServerLevel (ticking, saved data, sounds and block/entity updates sent to the client).
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final Set<BlockPos> changedBlocks = new LinkedHashSet<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	public List<ServerPlayer> players() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity entity : getEntities())
			if (entity instanceof ServerPlayer player)
				players.add(player);
		return players;
	}

	public void tick() {
		tickBlockEntities();
		tickEntities();
	}

	@Override
	protected void blockChanged(BlockPos pos) {
		changedBlocks.add(pos);
	}

	@Override
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		changedBlocks.add(pos);
	}

	/**
	 * Every player in the level hears the sound regardless of distance, while the game limits it
	 * by range.
	 */
	@Override
	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		for (ServerPlayer player : players())
			if (player != except)
				player.connection.sendToClient(() -> Minecraft.getInstance().level.playLocalSound(pos, sound, source, volume, pitch, false));
	}

	/** Sends the changed blocks with their block entities' update packets, and the entities' state, to the player's client. */
	public void broadcastChanges(ServerPlayer player, boolean everything) {
		Set<BlockPos> changed = everything ? blockPositions() : new LinkedHashSet<>(changedBlocks);
		changedBlocks.clear();
		for (BlockPos pos : changed) {
			BlockState state = getBlockState(pos);
			BlockEntity blockEntity = getBlockEntity(pos);
			Packet<ClientGamePacketListener> data = blockEntity == null ? null : blockEntity.getUpdatePacket();
			player.connection.sendToClient(() -> {
				Minecraft.getInstance().level.setBlock(pos, state, 3);
				if (data != null)
					data.handle(Minecraft.getInstance().getPacketListener());
			});
		}
		// Every entity's full state is sent on each call, whereas the game tracks entities per
		// player within range.
		List<Integer> ids = new ArrayList<>();
		for (Entity entity : getEntities()) {
			ids.add(entity.getId());
			FriendlyByteBuf buf = new FriendlyByteBuf();
			ServerEntity.write(entity, buf);
			player.connection.sendToClient(() -> ServerEntity.read(Minecraft.getInstance().level, entity.getType(), entity.getId(), buf));
		}
		player.connection.sendToClient(() -> Minecraft.getInstance().level.retainEntities(ids));
	}
}
