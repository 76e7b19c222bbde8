/*
 * Defines a client-to-server payload that holds one boolean and tells the sender's open suit
 * workstation menu to inject or extract upgrades. The codec carries only that flag. The handler
 * queues its work on the server thread and finds the menu through the player's current container.
 * It then calls exactly one of the menu's two upgrade methods, so the menu does all the item
 * handling itself.
 */
package by.calterio.irradiation.network.to_server;

import by.calterio.irradiation.client.screen.SuitWorkstationMenu;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record InjectOrExtractUpgradesPacket(boolean isInject) implements CustomPacketPayload {

    public static final Type<InjectOrExtractUpgradesPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("irradiation", "inject_extract_upgrades"));

    public static final StreamCodec<ByteBuf, InjectOrExtractUpgradesPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, InjectOrExtractUpgradesPacket::isInject,
            InjectOrExtractUpgradesPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handleServer(InjectOrExtractUpgradesPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            // Cast without a check: payloads sent to the server come from a connected server
            // player.
            ServerPlayer player = (ServerPlayer) context.player();
            AbstractContainerMenu currentMenu = player.containerMenu;
            // With any menu other than a suit workstation open, nothing happens.
            if (currentMenu instanceof SuitWorkstationMenu menu) {
                // True calls injectUpgrades and false calls extractUpgrades; there is no third
                // case.
                if (packet.isInject) {
                    menu.injectUpgrades();
                } else {
                    menu.extractUpgrades();
                }
            }
        });
    }
}
