/*
 * On the server, pushes each player's own exposure level and the full safety-zone list of their
 * current dimension to that player on every tick, once the player entity is five ticks old. A
 * logout handler clears the client's world-irradiated flag when the player's level is client-side.
 */
package by.calterio.irradiation.event;

import by.calterio.irradiation.IrradiationClient;
import by.calterio.irradiation.data.entity.DataAttachments;
import by.calterio.irradiation.data.entity.IrradiationData;
import by.calterio.irradiation.data.level.SafetyZones;
import by.calterio.irradiation.network.to_client.SyncExposureLevel;
import by.calterio.irradiation.network.to_client.SyncSafetyZones;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "irradiation")
public class PlayerLogIn {

    // Syncs exposure level and safety zones to the player every tick, starting from its fifth tick
    @SubscribeEvent
    public static void onTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Skips client copies and the player's first five ticks; a respawn creates a new player
        // entity, so syncing pauses briefly again.
        if (player.level().isClientSide || player.tickCount < 5)
            return;

        IrradiationData data = player.getData(DataAttachments.IRRADIATION_DATA);

        // The cast holds because only server-side players get this far. This sends raw exposure,
        // which differs from the value RadiationTick broadcasts.
        PacketDistributor.sendToPlayer((ServerPlayer) player, new SyncExposureLevel(data.getExposureLevel(), player.getId()));

        // The complete zone list is sent on every tick, not just the changes.
        PacketDistributor.sendToPlayer((ServerPlayer) player, new SyncSafetyZones(SafetyZones.get((ServerLevel) player.level()).getZones()));
    }

    @SubscribeEvent
    public static void onLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        Player player = event.getEntity();
        // Returns for server-side levels, so only a client-side player clears the flag.
        if (!player.level().isClientSide)
            return;

        IrradiationClient.isWorldIrradiated = false;
    }
}
