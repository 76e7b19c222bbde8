/*
 * Each client tick, keeps one of five looping radiation sounds playing for the local player,
 * chosen by the radiation level in the player's irradiation data attachment. The five loops live
 * in static fields and are rebuilt whenever the player object changes. A loop starts only when its
 * level matches, the player wears the antirad suit and it is not already active. Every loop whose
 * condition fails is stopped. The level equals at most one of 1 to 5, so at most one loop plays at
 * a time.
 */
package by.calterio.irradiation.event.client;

import by.calterio.irradiation.Util;
import by.calterio.irradiation.data.entity.DataAttachments;
import by.calterio.irradiation.data.entity.IrradiationData;
import by.calterio.irradiation.sound.ModSounds;
import by.calterio.irradiation.sound.RadiationSfxLoop;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = "irradiation", value = Dist.CLIENT)
public class RadiationLoopHandler {

    /**
     * One loop per radiation level 1 to 5; these are null until the first tick that has both a
     * player and a level.
     */
    private static RadiationSfxLoop lvl1Loop;
    private static RadiationSfxLoop lvl2Loop;
    private static RadiationSfxLoop lvl3Loop;
    private static RadiationSfxLoop lvl4Loop;
    private static RadiationSfxLoop lvl5Loop;

    /**
     * Compared by reference on each tick; starting as null makes the first tick with a player
     * build the loops.
     */
    private static LocalPlayer lastPlayer = null;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        ClientLevel level = mc.level;

        if(player == null || level == null) return;

        IrradiationData data = player.getData(DataAttachments.IRRADIATION_DATA);

        // Loops are bound to a player instance, so rebuild them when the player changes
        if(player != lastPlayer) {
            lvl1Loop = new RadiationSfxLoop(player, ModSounds.RAD_LVL1.get());
            lvl2Loop = new RadiationSfxLoop(player, ModSounds.RAD_LVL2.get());
            lvl3Loop = new RadiationSfxLoop(player, ModSounds.RAD_LVL3.get());
            lvl4Loop = new RadiationSfxLoop(player, ModSounds.RAD_LVL4.get());
            lvl5Loop = new RadiationSfxLoop(player, ModSounds.RAD_LVL5.get());

            lastPlayer = player;
        }

        // Stopping whenever the condition fails also covers removing the suit: the current level's
        // loop stops even though the level is unchanged. The isActive check stops the same
        // instance from being played again every tick.
        if(data.getRadiationLevel() == 1 && Util.wearingAntiradSuit(player)) {
            if(!mc.getSoundManager().isActive(lvl1Loop)) mc.getSoundManager().play(lvl1Loop);
        } else mc.getSoundManager().stop(lvl1Loop);

        if(data.getRadiationLevel() == 2 && Util.wearingAntiradSuit(player)) {
            if(!mc.getSoundManager().isActive(lvl2Loop)) mc.getSoundManager().play(lvl2Loop);
        } else mc.getSoundManager().stop(lvl2Loop);

        if(data.getRadiationLevel() == 3 && Util.wearingAntiradSuit(player)) {
            if(!mc.getSoundManager().isActive(lvl3Loop)) mc.getSoundManager().play(lvl3Loop);
        } else mc.getSoundManager().stop(lvl3Loop);

        if(data.getRadiationLevel() == 4 && Util.wearingAntiradSuit(player)) {
            if(!mc.getSoundManager().isActive(lvl4Loop)) mc.getSoundManager().play(lvl4Loop);
        } else mc.getSoundManager().stop(lvl4Loop);

        // A level outside 1 to 5, such as 0, leaves all five loops stopped.
        if(data.getRadiationLevel() == 5 && Util.wearingAntiradSuit(player)) {
            if(!mc.getSoundManager().isActive(lvl5Loop)) mc.getSoundManager().play(lvl5Loop);
        } else mc.getSoundManager().stop(lvl5Loop);
    }

}
