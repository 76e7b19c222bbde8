/*
 * Sends the full list of safety zones to the client, which hands the decoded list to
 * ClientSafetyZones.setZones on the main thread. Each packet carries the whole list, not a change
 * to it.
 */
package by.calterio.irradiation.network.to_client;

import by.calterio.irradiation.data.level.ClientSafetyZones;
import by.calterio.irradiation.data.level.SafetyZone;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncSafetyZones(List<SafetyZone> zones) implements CustomPacketPayload {

    public static final Type<SyncSafetyZones> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("irradiation", "sync_safety_zones"));

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * ByteBufCodecs.list() writes a VarInt count and then each element with SafetyZone.CODEC; an
     * empty list is just a zero count and still reaches setZones as an empty list.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncSafetyZones> STREAM_CODEC = StreamCodec.composite(
            SafetyZone.CODEC.apply(ByteBufCodecs.list()), SyncSafetyZones::zones,
            SyncSafetyZones::new);

    public static void handleClient(SyncSafetyZones packet, IPayloadContext context) {
        context.enqueueWork(() -> ClientSafetyZones.setZones(packet.zones()));
    }
}
