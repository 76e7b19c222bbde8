/*
 * Pushes a player's radiation level to the client as a float and an entity id. handleClient defers
 * to the client's main thread, finds the entity with that id in the local player's level, and, if
 * it is a Player, overwrites the radiation level in its irradiation data attachment; otherwise the
 * packet has no effect.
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

public record SyncRadiationLevel(float value, int player) implements CustomPacketPayload {
    public static final Type<SyncRadiationLevel> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("irradiation", "sync_rad_level"));
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Encoded as a 4-byte float followed by a 4-byte int; the decoder rebuilds the record in the
     * same order through the canonical constructor.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncRadiationLevel> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.FLOAT, SyncRadiationLevel::value,
            ByteBufCodecs.INT, SyncRadiationLevel::player,
            SyncRadiationLevel::new);

    public static void handleClient(final SyncRadiationLevel packet, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // If the entity has not yet been loaded on the client, the value is simply lost, with
            // no retry.
            Entity entity = context.player().level().getEntity(packet.player);
            if(entity instanceof Player player) {
                player.getData(DataAttachments.IRRADIATION_DATA).setRadiationLevel(packet.value);
            }
        });
    }
}
