/*
 * Lets a player turn redstone held in the main hand into stored charge by right-clicking on the
 * server: one item per click, or the whole stack while crouching. The consumed count is added to
 * the player's charge attachment, and the new value is broadcast to all clients.
 */
package by.calterio.irradiation.event;

import by.calterio.irradiation.data.entity.DataAttachments;
import by.calterio.irradiation.data.entity.IrradiationData;
import by.calterio.irradiation.network.to_client.SyncCharge;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "irradiation")
public class ItemRightClicked {
    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        // Runs only server-side, where the attachment data is changed and then synced.
        if (player.level().isClientSide || player.getServer() == null)
            return;

        if (event.getHand() == InteractionHand.MAIN_HAND && player.getMainHandItem().getItem() == Items.REDSTONE) {
            IrradiationData data = player.getData(DataAttachments.IRRADIATION_DATA);
            int count = 1;
            // Crouching consumes the whole stack; with 64 redstone the stack drops to 0 and charge
            // rises by 64.
            if (player.isCrouching())
                count = player.getMainHandItem().getCount();
            // The stack is shrunk by the same count that is added to charge, so one click never
            // adds more than the stack held.
            player.getMainHandItem().setCount(player.getMainHandItem().getCount() - count);

            data.setCharge(data.getCharge() + count);
            PacketDistributor.sendToAllPlayers(new SyncCharge(data.getCharge(), player.getId()));
        }
    }
}
