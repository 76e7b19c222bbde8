/*
 * Lets a charged antirad suit absorb part of each hit its wearer takes. Before damage is applied,
 * the suit must say it absorbs, and either the suit or an off-hand rechargeable battery must have
 * charge. The damage is then scaled down by a factor set by the suit's resistance. The absorbed
 * amount is charged to the battery if it qualifies, otherwise to the suit, and server-side a set
 * of sounds marks the absorption.
 */
package by.calterio.irradiation.event;

import by.calterio.irradiation.Irradiation;
import by.calterio.irradiation.Util;
import by.calterio.irradiation.data.component.AntiradSuitComponent;
import by.calterio.irradiation.data.component.ChargeComponent;
import by.calterio.irradiation.item.custom.RechargableBatteryItem;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber(modid = "irradiation")
public class ReduceDamage {

    /**
     * A battery counts only if it is a rechargeable battery item with charge above 0.
     */
    private static boolean hasValidRechargeableBattery(LivingEntity entity) {
        ItemStack battery = entity.getOffhandItem();
        return battery.getItem() instanceof RechargableBatteryItem &&
                ChargeComponent.getCharge(battery) > 0;
    }

    @SubscribeEvent
    public static void onHurt(LivingDamageEvent.Pre event) {
        float damage = event.getNewDamage();
        LivingEntity entity = event.getEntity();

        if (!Util.wearingAntiradSuit(entity))
            return;

        ItemStack stack = entity.getItemBySlot(EquipmentSlot.CHEST);

        if (!AntiradSuitComponent.shouldAbsorb(stack))
            return;

        boolean hasCharge = AntiradSuitComponent.getCharge(stack) > 0;
        boolean hasBattery = hasValidRechargeableBattery(entity);

        if (!hasCharge && !hasBattery)
            return;

        ItemStack offhand = entity.getOffhandItem();

        float resistance = AntiradSuitComponent.getResistance(stack);
        // The kept fraction is the absorption base raised to the resistance. With a base of 0.5
        // and resistance 2, 10 damage becomes 2.5 and 7.5 is absorbed; a resistance of 0 keeps all
        // the damage.
        float reductionFactor = (float) Math.pow(Irradiation.DAMAGE_ABSORPTION_BASE, resistance);
        float absorbedDamage = damage * (1 - reductionFactor);

        event.setNewDamage(damage - absorbedDamage);

        // Charge drops by exactly the absorbed damage, and a charged battery pays even when the
        // suit also has charge.
        if (hasBattery)
            ChargeComponent.setCharge(offhand, ChargeComponent.getCharge(offhand) - absorbedDamage);
        else
            AntiradSuitComponent.setCharge(stack, AntiradSuitComponent.getCharge(stack) - absorbedDamage);

        if (!entity.level().isClientSide) {
            // A null player means every nearby player, the wearer included, hears these sounds.
            entity.level().playSound(null, entity.getOnPos(), SoundEvents.CONDUIT_ATTACK_TARGET, SoundSource.PLAYERS, 1.0F, 2.0F);
            entity.level().playSound(null, entity.getOnPos(), SoundEvents.ALLAY_ITEM_TAKEN, SoundSource.PLAYERS, 1.0F, 2.0F);
            entity.level().playSound(null, entity.getOnPos(), SoundEvents.ALLAY_THROW, SoundSource.PLAYERS, 2.0F, 2.0F);
            entity.level().playSound(null, entity.getOnPos(), SoundEvents.ALLAY_THROW, SoundSource.PLAYERS, 2.0F, 1.99F);

        }
    }

}
