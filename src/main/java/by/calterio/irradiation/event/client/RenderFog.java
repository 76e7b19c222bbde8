/*
 * While the world is irradiated and the player is not underwater, replaces the vanilla fog with a
 * spherical fog. Its far plane shrinks from 360 toward 100 blocks over successive frames, and its
 * colour darkens the lower the player stands.
 */
package by.calterio.irradiation.event.client;

import by.calterio.irradiation.IrradiationClient;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(modid = "irradiation", value = Dist.CLIENT)
public class RenderFog {

    /**
     * Kept across frames and only ever decreased, so the fog holds the distance it has reached.
     */
    private static float distance = 360;

    @SubscribeEvent
    public static void onFog(ViewportEvent.RenderFog event) {

        Player player = Minecraft.getInstance().player;
        Minecraft mc = Minecraft.getInstance();


        if(player == null || player.isUnderWater()) return;
        if(!IrradiationClient.isWorldIrradiated) return;

        // Fog closes in gradually, independent of frame rate
        distance = Math.max(
                100,
                distance - (60.0F/mc.getFps())
        );

        // Cancelling lets the shape and plane values set below replace the vanilla fog settings.
        event.setCanceled(true);

        // Darker fog the lower the player is
        float modifier = (float) Math.max(
                0.1,
                Math.min(
                1,
                (player.getY()+64)/(64+56)
        ));

        event.setFogShape(FogShape.SPHERE);
        event.setFarPlaneDistance(distance);
        // The near plane sits 100 blocks inside the far plane, so at the floor of 100 the fog
        // starts right at the camera.
        event.setNearPlaneDistance(Math.max(0, distance - 100));
        RenderSystem.setShaderFogColor(0.52f * modifier,0.78f * modifier,   1f * modifier,1);

    }

}
