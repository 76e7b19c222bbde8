/*
 * Defines a client-to-server payload that carries one boolean and switches a radiation
 * suppressor's block entity on or off. The codec reads and writes only that flag. On receipt,
 * handleServer moves the work to the server thread, checks which menu the sending player has open,
 * and passes the flag to that menu's block entity.
 */
package by.calterio.irradiation.network.to_server;

import by.calterio.irradiation.client.screen.RadiationSuppressorMenu;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ControlRadiationSuppressor(boolean isOn) implements CustomPacketPayload {

    public static final Type<ControlRadiationSuppressor> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("irradiation", "control_radiation_suppressor"));

    public static final StreamCodec<ByteBuf, ControlRadiationSuppressor> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, ControlRadiationSuppressor::isOn,
            ControlRadiationSuppressor::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handleServer(ControlRadiationSuppressor packet, IPayloadContext context) {
        // The work is queued through the context so that the block entity is changed on the main
        // server thread.
        context.enqueueWork(() -> {
            ServerPlayer player = (ServerPlayer) context.player();
            AbstractContainerMenu currentMenu = player.containerMenu;
            // The packet holds no block position, so the target is the suppressor menu the sender
            // has open; with any other menu open, the packet has no effect.
            if (currentMenu instanceof RadiationSuppressorMenu menu) {
                menu.blockEntity.setOn(packet.isOn());
            }
        });
    }
}
