/*
 * Drives the radiation mechanics on the server. Each living entity's tick sets a baseline
 * radiation level from its dimension and safety zones. Every 30 ticks the entity either gains
 * exposure and takes damage or, when shielded by a zone or a charged antirad suit, has its
 * exposure reset and suit or battery charge drained. A shared Countdown drops each server tick;
 * while it is positive, baseline radiation is held at zero and chat warnings count down from 10 to
 * 0 across day boundaries. Once it reaches zero, mob spawns outside zones are blocked, and suit
 * wearers are kept from wearing other armour pieces.
 */
package by.calterio.irradiation.event;

import by.calterio.irradiation.Config;
import by.calterio.irradiation.Util;
import by.calterio.irradiation.data.component.AntiradSuitComponent;
import by.calterio.irradiation.data.component.ChargeComponent;
import by.calterio.irradiation.data.entity.DataAttachments;
import by.calterio.irradiation.data.entity.IrradiationData;
import by.calterio.irradiation.data.level.Countdown;
import by.calterio.irradiation.data.level.SafetyZones;
import by.calterio.irradiation.item.AntiradSuitArmorItem;
import by.calterio.irradiation.item.custom.RechargableBatteryItem;
import by.calterio.irradiation.network.to_client.SyncExposureLevel;
import by.calterio.irradiation.network.to_client.SyncRadiationLevel;
import by.calterio.irradiation.network.to_client.SyncWorldIrradiation;
import by.calterio.irradiation.network.to_client.SyncWorldNotification;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "irradiation")
public class RadiationTick {

    // Handling radiation and exposure level
    @SubscribeEvent
    public static void onTick(EntityTickEvent.Post event) {
        Entity entity = event.getEntity();

        if (entity instanceof LivingEntity living) {

            // Checking if mob is affected
            if (Config.unaffectedByRadEntities.contains(living.getType()))
                return;

            // Exiting if we're on client
            if (living.level().isClientSide || living.getServer() == null)
                return;

            // Getting the world and entity info
            Level level = living.level();
            IrradiationData data = living.getData(DataAttachments.IRRADIATION_DATA);

            // Updating the client on radiation level
            if (living instanceof Player) {
                // Players' radiation level is broadcast to all clients every tick, before this
                // tick changes it.
                PacketDistributor.sendToAllPlayers(new SyncRadiationLevel(data.getRadiationLevel(), living.getId()));
            }

            // Exiting while the countdown is still running and the entity has no radiation
            if (Countdown.get(level.getServer()).getCountdown() > 0 && !(data.getRadiationLevel() > 0)) {
                // A positive level, such as one set by an emitter, lets the entity go on to the
                // exposure logic even before the countdown ends.
                data.setRadiationLevel(0);
                return;
            }

            // Handling exposure level for living entities on the surface
            if (living.tickCount % 30 == 0) {
                // This check uses the block beneath the entity, while the baseline check below
                // uses the block containing its position.
                boolean inSafetyZone = SafetyZones.get((ServerLevel) level).isSafe(living.getOnPos());
                // Unprotected means outside a zone and without a suit whose chest charge is above
                // 0. Exposure then grows by 1.2 per cycle and is dealt as generic damage, so hits
                // rise each cycle: 1.2, 2.4, 3.6 and so on.
                if (!inSafetyZone && !(Util.wearingAntiradSuit(living) && AntiradSuitComponent.getCharge(living.getItemBySlot(EquipmentSlot.CHEST)) > 0)) {
                    data.setExposureLevel(data.getExposureLevel() + 1.2F);
                    DamageSource source = living.level().damageSources().generic();
                    living.hurt(source, (float) data.getExposureLevel());
                    if (living instanceof Player)
                        PacketDistributor.sendToAllPlayers(new SyncExposureLevel(
                                Math.pow(data.getExposureLevel(), data.getRadiationLevel()),
                                living.getId()
                        ));
                } else {
                    data.setExposureLevel(0);

                    // Antirad suit charge logic
                    ItemStack stack = living.getItemBySlot(EquipmentSlot.CHEST);
                    // Drain per cycle is the radiation level to the fourth power divided by
                    // resistance, which is floored at 0.001 to avoid dividing by zero. Level 2
                    // with resistance 4 drains 16/4 = 4, and level 0 drains nothing.
                    float radiationLevel = data.getRadiationLevel();
                    float resistance = (float) Math.max(0.001, AntiradSuitComponent.getResistance(stack));
                    float amount = (float) (Math.pow(radiationLevel, 4) / resistance);
                    if (!inSafetyZone) {

                        ItemStack battery = living.getOffhandItem();

                        // A charged rechargeable battery in the off hand takes the drain; the suit
                        // is drawn on only when that battery is missing or empty.
                        if (battery.getItem() instanceof RechargableBatteryItem && ChargeComponent.getCharge(battery) > 0)
                            ChargeComponent.setCharge(battery, ChargeComponent.getCharge(battery) - amount);
                        else
                            AntiradSuitComponent.setCharge(stack, AntiradSuitComponent.getCharge(stack) - amount);
                    } else {
                        // Inside a zone nothing is drained, and both exposure and radiation are
                        // cleared.
                        data.setExposureLevel(0);
                        data.setRadiationLevel(0);
                    }
                    // Returning skips the baseline below, so on these ticks the radiation level
                    // keeps its current value.
                    return;
                }
            }

            // The baseline is set fresh every tick: 1 in general, 2 in the Nether or End.
            data.setRadiationLevel(1);

            if (living.level().dimension() == Level.NETHER || living.level().dimension() == Level.END)
                data.setRadiationLevel(2);

            // Setting radiation to 0 inside of a safe zone
            if (SafetyZones.get((ServerLevel) level).isSafe(BlockPos.containing(living.getX(), living.getY(), living.getZ())) || Countdown.get(level.getServer()).getCountdown() > 0)
                data.setRadiationLevel(0);

        }
    }
    /**
     * Tells whether the countdown lies in a given day, taking elapsed time as 264,000 minus the
     * countdown and a day as 24,000 ticks. Countdown 240,000 gives 24,000 elapsed, which is day 1;
     * day 11 covers countdown 0 down to -23,999.
     */
    private static boolean isDay(Level level, int day) {
        int countdown = (int) Countdown.get(level.getServer()).getCountdown();
        return 264_000L - countdown >= 24_000L * day && 264_000L - countdown < 24_000L * (day + 1);
    }

    @SubscribeEvent
    public static void blockEquipmentPieces(LivingEquipmentChangeEvent event) {
        LivingEntity entity = event.getEntity();

        // Condition for an immediate check
        if(!(entity instanceof Player player))
            return;
        // Only a player wearing an antirad suit chest piece is checked. Pieces already worn when
        // the suit goes on are left to updateEquipment.
        ItemStack stack = entity.getItemBySlot(EquipmentSlot.CHEST);

        if (stack.getItem() instanceof AntiradSuitArmorItem) {
            EquipmentSlot slot = event.getSlot();
            if ((slot == EquipmentSlot.HEAD || slot == EquipmentSlot.LEGS || slot == EquipmentSlot.FEET)) {
                ItemStack to = event.getTo();
                if (!to.isEmpty()) {
                    // An item newly placed in a head, legs or feet slot is dropped into the world,
                    // and the slot is emptied even when the change was a removal.
                    player.drop(to, false);
                }
                entity.setItemSlot(slot, ItemStack.EMPTY);
            }
        }
    }

    @SubscribeEvent
    public static void updateEquipment(PlayerTickEvent.Post event) {
        Player player = event.getEntity();

        // Condition for a periodic forceful check
        ItemStack stack = player.getItemBySlot(EquipmentSlot.CHEST);
        // Runs once every 20 ticks, and only while the suit chest piece is worn.
        if (!(stack.getItem() instanceof AntiradSuitArmorItem) || player.tickCount % 20 != 0)
            return;


        if(!player.getItemBySlot(EquipmentSlot.HEAD).isEmpty()) {
            // Each occupied head, legs or feet slot is dropped and emptied, which catches pieces
            // the change event left in place.
            player.drop(player.getItemBySlot(EquipmentSlot.HEAD), false);
            player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        }

        if(!player.getItemBySlot(EquipmentSlot.LEGS).isEmpty()) {
            player.drop(player.getItemBySlot(EquipmentSlot.LEGS), false);
            player.setItemSlot(EquipmentSlot.LEGS, ItemStack.EMPTY);
        }

        if(!player.getItemBySlot(EquipmentSlot.FEET).isEmpty()) {
            player.drop(player.getItemBySlot(EquipmentSlot.FEET), false);
            player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        }
    }

    @SubscribeEvent
    public static void serverTick(ServerTickEvent.Post event) {

        // The countdown falls by one each server tick, before zones update and the irradiation
        // flag is sent, so this tick's state uses the new value.
        Countdown.get(event.getServer()).decrementCountdown();

        ServerLevel end = event.getServer().getLevel(Level.END);
        ServerLevel nether = event.getServer().getLevel(Level.NETHER);
        ServerLevel overworld = event.getServer().getLevel(Level.OVERWORLD);

        // Each dimension's zones are updated only if that level is loaded.
        if (end != null)
            SafetyZones.get(end).update(end);

        if (nether != null)
            SafetyZones.get(nether).update(nether);

        if (overworld != null)
            SafetyZones.get(overworld).update(overworld);

        // The world counts as irradiated only once the countdown is below zero; at exactly 0
        // clients still get false. The flag goes to every client on every tick.
        if (Countdown.get(event.getServer()).getCountdown() < 0)
            PacketDistributor.sendToAllPlayers(
                    new SyncWorldIrradiation(true)
            );
        else
            PacketDistributor.sendToAllPlayers(
                    new SyncWorldIrradiation(false)
            );

        // Sending out countdown notifications in chat
        PlayerList playerList = event.getServer().getPlayerList();

        Level level = playerList.getServer().overworld();

        // Days 1 through 11 each map to one warning slot, one less than the day, announcing 10
        // down to 0.
        sendWarning(level, playerList, 1, 0, "10");
        sendWarning(level, playerList, 2, 1, "9");
        sendWarning(level, playerList, 3, 2, "8");
        sendWarning(level, playerList, 4, 3, "7");
        sendWarning(level, playerList, 5, 4, "6");
        sendWarning(level, playerList, 6, 5, "5");
        sendWarning(level, playerList, 7, 6, "4");
        sendWarning(level, playerList, 8, 7, "3");
        sendWarning(level, playerList, 9, 8, "2");
        sendWarning(level, playerList, 10, 9, "1");
        sendWarning(level, playerList, 11, 10, "0");
    }
    private static void sendWarning(Level level, PlayerList playerList, int day, int warningPos, String message) {
        if (isDay(level, day)) {
            // warningsSent counts passed warnings. When it matches this day's slot, the message
            // goes out and the count advances. When it lags, the count advances silently by one
            // per tick. With 2 sent on day 5 (slot 4), two ticks catch up to 4 and the third sends
            // "6".
            if (Countdown.get(level.getServer()).getWarningsSent() == warningPos) {
                playerList.broadcastSystemMessage(Component.literal(message).withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC), false);
                PacketDistributor.sendToAllPlayers(
                        new SyncWorldNotification(warningPos)
                );
                Countdown.get(level.getServer()).addWarning();
            } else if (Countdown.get(level.getServer()).getWarningsSent() < warningPos) {
                Countdown.get(level.getServer()).addWarning();
            }
        }
    }

    @SubscribeEvent
    public static void entitySpawn(EntityJoinLevelEvent event) {
        // The position is the block under the entity.
        BlockPos pos = event.getEntity().getOnPos();
        // Levels without a server, which are client-side, are skipped.
        if (event.getLevel().getServer() == null)
            return;

        // Once the countdown is at or below zero, Mob spawns of affected types are cancelled
        // outside safety zones; players, immune types and non-mob entities still join.
        if (!(event.getEntity() instanceof Player) &&
                Countdown.get(event.getLevel().getServer()).getCountdown() <= 0)
            if (Config.unaffectedByRadEntities.contains(event.getEntity().getType())) {
                return;
            } else {
                if (event.getEntity() instanceof Mob && !SafetyZones.get((ServerLevel) event.getLevel()).isSafe(pos))
                    event.setCanceled(true);
            }

    }

}
