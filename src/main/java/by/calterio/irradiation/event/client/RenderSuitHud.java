/*
 * After each GUI layer renders, draws a text readout in the top-left corner while the GUI is shown
 * and the player wears the antirad suit. The readout gives the radiation level coloured by
 * severity and the charge of the chest-slot suit. When the off-hand holds a rechargeable battery,
 * it adds that battery's charge as well.
 */
package by.calterio.irradiation.event.client;

import by.calterio.irradiation.Util;
import by.calterio.irradiation.data.component.AntiradSuitComponent;
import by.calterio.irradiation.data.component.ChargeComponent;
import by.calterio.irradiation.data.entity.DataAttachments;
import by.calterio.irradiation.item.custom.RechargableBatteryItem;

import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;

@EventBusSubscriber(modid = "irradiation", value = Dist.CLIENT)
public class RenderSuitHud {

    /**
     * Overwritten on every render with the GUI's scaled width and height.
     */
    static int x; static int y;

    @SubscribeEvent
    public static void renderHudElements(RenderGuiLayerEvent.Post event) {

        Player player = Minecraft.getInstance().player;

        if(Minecraft.getInstance().options.hideGui) return;
        if(player == null) return;
        if(!Util.wearingAntiradSuit(player)) return;

        GuiGraphics graphics = event.getGuiGraphics();

        x = graphics.guiWidth();
        y = graphics.guiHeight();

        // The pattern shows at most two decimals and drops trailing zeros: 3.14159 prints as 3.14
        // and 12.50 as 12.5.
        DecimalFormat format = new DecimalFormat("##.##");

        // Cast to int so the level can drive the colour switch below and print as a whole number.
        int dangerLevel = (int) player
                .getData(DataAttachments.IRRADIATION_DATA)
                .getRadiationLevel();

        int levelColor = switch (dangerLevel) {

            case 2 -> Util.rgbaToInt(245, 226, 39, 1);
            case 3 -> Util.rgbaToInt(255, 109, 0, 1);
            case 4 -> Util.rgbaToInt(255, 0, 45, 1);
            case 5 -> Util.rgbaToInt(132, 0, 215, 1);

            // Levels 0, 1 and anything above 5 use the same colour as the charge lines.
            default -> Util.rgbaToInt(155, 255, 255, 1);

        };

        // Lines are stacked at y 5, 20 and 30, with a larger gap after the level line.
        graphics.drawString(Minecraft.getInstance().font,"\u26A0 LEVEL: " + dangerLevel, 5, 5, levelColor);

        // The suit charge is read from whatever item is in the chest slot.
        graphics.drawString(Minecraft.getInstance().font,"\u26A1 SUIT: " + format.format(AntiradSuitComponent.getCharge(
                player.getItemBySlot(EquipmentSlot.CHEST)
        )), 5, 20, Util.rgbaToInt(155, 255,255,1));

        // Only an off-hand item whose class is a RechargableBatteryItem adds the battery line;
        // otherwise the readout has two lines.
        if(player.getOffhandItem().getItem() instanceof RechargableBatteryItem) {
            graphics.drawString(Minecraft.getInstance().font,"\u26A1 BATTERY: " + format.format(ChargeComponent.getCharge(
                    player.getOffhandItem()
            )), 5, 30, Util.rgbaToInt(155, 255,255,1));
        }


    }

}
