/*
 * Each client tick after the game updates, while the world is flagged as irradiated, scatters up
 * to 200 END_ROD particles at random points around the local player. Points that the client's
 * safety zone data reports as safe are left out.
 */
package by.calterio.irradiation.event.client;

import by.calterio.irradiation.IrradiationClient;
import by.calterio.irradiation.data.level.ClientSafetyZones;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = "irradiation", value = Dist.CLIENT)
public class AddRadiationParticles {

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        ClientLevel level = mc.level;

        if(player == null || level == null) return;
        if(!IrradiationClient.isWorldIrradiated) return;

        RandomSource random = level.random;

        // Samples are drawn independently every tick, so the particle cloud follows the player and
        // refreshes continuously.
        for(int i=0; i<200; i++) {
            // Each offset is (nextDouble - 0.5) * 50, a value in [-25, 25); for example a draw of
            // 0.9 places the particle 20 blocks along that axis from the player.
            double x = player.getX() + (random.nextDouble() - 0.5D) * 50;
            double y = player.getY() + (random.nextDouble() - 0.5D) * 50;
            double z = player.getZ() + (random.nextDouble() - 0.5D) * 50;

            BlockPos pos = BlockPos.containing(x, y, z);

            // Rejected samples are not retried, so fewer than 200 particles spawn near safe zones.
            if (!ClientSafetyZones.isSafe(pos)) {
                // Zero velocity leaves each particle floating where it spawns.
                level.addParticle(ParticleTypes.END_ROD, x, y, z, 0.0D, 0.0D, 0.0D);
            }
        }

    }

}
