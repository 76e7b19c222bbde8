/*
 * Sends a player's exposure level to the client as a double plus an entity id. handleClient queues
 * the update onto the client's main thread, resolves the id in the local player's level, and
 * writes the double into that player's irradiation data attachment; unknown ids and non-player
 * entities leave all data unchanged.
 */
package by.calterio.irradiation.network.to_client;

import by.calterio.irradiation.data.entity.DataAttachments;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncExposureLevel(double value, int player) implements CustomPacketPayload {
    public static final Type<SyncExposureLevel> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("irradiation", "sync_exposure_level"));
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Fields are encoded in listed order: an 8-byte double, then a 4-byte int, 12 bytes in all.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncExposureLevel> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.DOUBLE, SyncExposureLevel::value,
            ByteBufCodecs.INT, SyncExposureLevel::player,
            SyncExposureLevel::new);

    public static void handleClient(final SyncExposureLevel packet, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // The lookup runs inside the queued task, so it sees the level as it is on the main
            // thread when the task executes.
            Entity entity = context.player().level().getEntity(packet.player);
            if(entity instanceof Player player) {
                player.getData(DataAttachments.IRRADIATION_DATA).setExposureLevel(packet.value);
            }
        });
    }
}
