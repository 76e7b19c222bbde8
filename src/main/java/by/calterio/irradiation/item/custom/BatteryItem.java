/*
 * A base for single-use batteries. Using one while wearing the antirad suit adds the subclass's
 * getMaxCharge to the suit's charge and consumes one battery. Otherwise the use passes.
 */
package by.calterio.irradiation.item.custom;

import by.calterio.irradiation.Util;
import by.calterio.irradiation.data.component.AntiradSuitComponent;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class BatteryItem extends Item {
    public BatteryItem(Properties pProperties) {
        super(pProperties);
    }

    public abstract float getMaxCharge();

    // Using the battery recharges the worn suit and consumes the battery
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);

        if (Util.wearingAntiradSuit(player)) {
            ItemStack suit = player.getItemBySlot(EquipmentSlot.CHEST);
            // The charge is summed rather than replaced: a suit at 40 used with a 100 battery is
            // set to 140.
            AntiradSuitComponent.setCharge(suit, AntiradSuitComponent.getCharge(suit) + getMaxCharge());
            stack.shrink(1);
            // This runs on both sides, giving SUCCESS on the client and CONSUME on the server.
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }

        return InteractionResultHolder.pass(stack);
    }
}
