/*
 * An unstable item that blows up when a player drops it, when its holder swings it, when it hits a
 * target, or while it sits in an inventory. All four hooks call explode at a point one sixteenth
 * of an entity's height above its feet. The three action hooks force the blast. The inventory tick
 * does not.
 */
package by.calterio.irradiation.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

public class ActiveRedstone extends Item {
    public ActiveRedstone(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
        pTooltipComponents.add(Component.literal("Not quite red stone anymore. Extremely unstable, handle with utmost care.").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
    }

    @Override
    public boolean onDroppedByPlayer(ItemStack item, Player player) {
        explode(item, player.level(), player, player.getX(), player.getY(0.0625), player.getZ(), true);

        return super.onDroppedByPlayer(item, player);
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity, InteractionHand hand) {
        // Any swing with this item in hand forces a blast at the swinger's own position.
        explode(stack, entity.level(), entity, entity.getX(), entity.getY(0.0625), entity.getZ(), true);

        return super.onEntitySwing(stack, entity, hand);
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The blast is centred on the target. The attacker is still the explosion's source and the
        // one set on fire.
        explode(stack, attacker.level(), attacker, target.getX(), target.getY(0.0625), target.getZ(), true);

        return super.hurtEnemy(stack, target, attacker);
    }

    // Stacks of more than one item always explode; a single item only when forced.
    // Creative and spectator players are spared. The client only shows particles.
    private void explode(ItemStack stack, Level level, Entity entity, double x, double y, double z, boolean forceExplode){
        if(stack.getItem() instanceof ActiveRedstone && (stack.getCount() > 1 || forceExplode)){
            if(entity instanceof Player player) {
                if(player.isSpectator() || player.isCreative()) return;
            }

            if(!level.isClientSide){
                // Blast power is the cube root of the count: 1 item gives 1.0, 8 give 2.0 and 64
                // give 4.0. The true argument starts fires, and the TNT interaction applies block
                // damage the way TNT does.
                level.explode(null, Explosion.getDefaultDamageSource(level, entity), null, x, y, z, (float) Math.cbrt(stack.getCount()), true, Level.ExplosionInteraction.TNT);
                // An emptied stack reports air as its item, so the instanceof check above stops
                // the same stack from firing again.
                stack.setCount(0);

                // 200 ticks is ten seconds of burning at 20 ticks per second.
                entity.setRemainingFireTicks(200);
            } else {
                // Each of the 50 rounds adds one flame and one large smoke, 100 particles in all.
                // Each is offset up to half a block per axis around a point 0.9 above y and moves
                // at a random speed between -0.5 and 0.5.
                for(int i = 0; i < 50; i++){
                    level.addParticle(ParticleTypes.FLAME, x + (0.5 - Math.random()), y + 0.9 + (0.5 - Math.random()), z + (0.5 - Math.random()), 0.5 - Math.random(), 0.5 - Math.random(), 0.5 - Math.random());
                    level.addParticle(ParticleTypes.LARGE_SMOKE, x + (0.5 - Math.random()), y + 0.9 + (0.5 - Math.random()), z + (0.5 - Math.random()), 0.5 - Math.random(), 0.5 - Math.random(), 0.5 - Math.random());
                }

            }
        }
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);

        // This runs on every tick for any slot. Adding a second item to a lone one therefore sets
        // off the blast on the next tick.
        explode(stack, level, entity, entity.getX(), entity.getY(0.0625), entity.getZ(), false);
    }
}
