/*
 * Registers the mod's network payloads with NeoForge when the payload registration event fires, so
 * that each message type has a codec and a handler. Seven server-to-client sync payloads are bound
 * to their client handlers and two client-to-server payloads to their server handlers, all under
 * one protocol version string. Each registration ties a payload type id to its stream codec, which
 * encodes and decodes it, and to a lambda that forwards the decoded payload and its context to
 * that type's static handler.
 */
package by.calterio.irradiation.network;

import by.calterio.irradiation.network.to_client.SyncCharge;
import by.calterio.irradiation.network.to_client.SyncExposureLevel;
import by.calterio.irradiation.network.to_client.SyncRadiationLevel;
import by.calterio.irradiation.network.to_client.SyncSafetyZones;
import by.calterio.irradiation.network.to_client.SyncWorldIrradiation;
import by.calterio.irradiation.network.to_client.SyncWorldNotification;
import by.calterio.irradiation.network.to_client.SyncWorldScreech;
import by.calterio.irradiation.network.to_server.ControlRadiationSuppressor;
import by.calterio.irradiation.network.to_server.InjectOrExtractUpgradesPacket;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "irradiation")
public class ModPackets {
    /**
     * NeoForge compares this version between client and server when negotiating these payloads, so
     * it must change whenever the format of any payload or the set of payloads changes.
     */
    private static final String PROTOCOL_VERSION = "5";

    /**
     * Runs once during registration; the handler lambdas are stored and called later, each time a
     * matching payload arrives.
     */
    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // Every registration below uses this one registrar, so all nine payloads share the same
        // version.
        PayloadRegistrar registrar = event.registrar(PROTOCOL_VERSION);

        // to_client/

        registrar.playToClient(
                SyncExposureLevel.TYPE,
                SyncExposureLevel.STREAM_CODEC,
                (payload, ctx) -> SyncExposureLevel.handleClient(payload, ctx)
        );

        registrar.playToClient(
                SyncSafetyZones.TYPE,
                SyncSafetyZones.STREAM_CODEC,
                (payload, ctx) -> SyncSafetyZones.handleClient(payload, ctx)
        );

        registrar.playToClient(
                SyncCharge.TYPE,
                SyncCharge.STREAM_CODEC,
                (payload, ctx) -> SyncCharge.handleClient(payload, ctx)
        );

        registrar.playToClient(
                SyncWorldIrradiation.TYPE,
                SyncWorldIrradiation.STREAM_CODEC,
                (payload, ctx) -> SyncWorldIrradiation.handleClient(payload, ctx)
        );

        registrar.playToClient(
                SyncWorldScreech.TYPE,
                SyncWorldScreech.STREAM_CODEC,
                (payload, ctx) -> SyncWorldScreech.handleClient(payload, ctx)
        );

        registrar.playToClient(SyncWorldNotification.TYPE,
                SyncWorldNotification.STREAM_CODEC,
                (payload, ctx) -> SyncWorldNotification.handleClient(payload, ctx)
        );

        registrar.playToClient(
                SyncRadiationLevel.TYPE,
                SyncRadiationLevel.STREAM_CODEC,
                (payload, ctx) -> SyncRadiationLevel.handleClient(payload, ctx)
        );

        // to_server/

        registrar.playToServer(
                InjectOrExtractUpgradesPacket.TYPE,
                InjectOrExtractUpgradesPacket.STREAM_CODEC,
                (payload, ctx) -> InjectOrExtractUpgradesPacket.handleServer(payload, ctx)
        );

        registrar.playToServer(
                ControlRadiationSuppressor.TYPE,
                ControlRadiationSuppressor.STREAM_CODEC,
                (payload, ctx) -> ControlRadiationSuppressor.handleServer(payload, ctx)
        );
    }
}
