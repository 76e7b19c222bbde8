/*
 * Tells the client whether the world is irradiated by copying a single boolean into the static
 * flag IrradiationClient.isWorldIrradiated. The flag is replaced on every packet, so the latest
 * packet decides its value.
 */
package by.calterio.irradiation.network.to_client;

import by.calterio.irradiation.IrradiationClient;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncWorldIrradiation(boolean value) implements CustomPacketPayload {
    public static final Type<SyncWorldIrradiation> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("irradiation", "sync_world_irradiation"));
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * A single boolean encoded as one byte.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncWorldIrradiation> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, SyncWorldIrradiation::value,
            SyncWorldIrradiation::new);

    public static void handleClient(final SyncWorldIrradiation packet, final IPayloadContext context) {
        // The assignment runs in the queued task on the client's main thread, so code reading the
        // flag on that thread sees each change in the same order the packets arrived.
        context.enqueueWork(() -> IrradiationClient.isWorldIrradiated = packet.value);
    }
}
