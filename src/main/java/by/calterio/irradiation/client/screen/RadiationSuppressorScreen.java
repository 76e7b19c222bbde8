/*
 * Shows the radiation suppressor's container screen. The panel texture is centred on screen, and
 * the suppressor's fuel, capacity, interval and radius are listed to its right, read from the
 * menu's block entity every frame. Two buttons left of the panel send ControlRadiationSuppressor
 * packets to the server: false for OFF, true for ON. renderBg refreshes which button is active
 * from isOn on each draw. init builds the buttons, so they exist before the first draw.
 */
package by.calterio.irradiation.client.screen;

import by.calterio.irradiation.Util;
import by.calterio.irradiation.network.to_server.ControlRadiationSuppressor;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

public class RadiationSuppressorScreen extends AbstractContainerScreen<RadiationSuppressorMenu> {


    private static final ResourceLocation GUI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("irradiation", "textures/gui/suppressor_gui.png");



    /**
     * Built in init and updated every frame in renderBg.
     */
    private Button TURN_ON_BUTTON, TURN_OFF_BUTTON;

    public RadiationSuppressorScreen(RadiationSuppressorMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, GUI_TEXTURE);
        // Centres the panel. Example: a 480-wide window with the default 176-wide image gives x =
        // 152.
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;
        guiGraphics.blit(GUI_TEXTURE, x, y, 0, 0, this.imageWidth, this.imageHeight, 256, 256);

        // The text starts at x + 180, just right of the panel's edge, with a new line every 9
        // pixels.
        guiGraphics.drawString(font, "Fuel: " + this.menu.blockEntity.getFuel(), x + 180, y + 9, Util.rgbaToInt(255,255,255,1), true);
        guiGraphics.drawString(font, "Capacity: " + this.menu.blockEntity.getFuelCapacity(), x + 180, y + 9*2, Util.rgbaToInt(255,255,255,1), true);
        guiGraphics.drawString(font, "Efficiency: " + this.menu.blockEntity.getFuelInterval(), x + 180, y + 9*3, Util.rgbaToInt(255,255,255,1), true);
        guiGraphics.drawString(font, "Radius: " + this.menu.blockEntity.getRadius(), x + 180, y + 9*4, Util.rgbaToInt(255,255,255,1), true);

        boolean isOn = this.menu.blockEntity.isOn();
        // Only the action that would change the current state can be clicked.
        TURN_ON_BUTTON.active = !isOn;
        TURN_OFF_BUTTON.active = isOn;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void init() {
        super.init();

        // Recomputed here because init runs again on resize, which rebuilds the buttons at the new
        // panel position.
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        TURN_OFF_BUTTON = Button.builder(Component.literal("OFF"), button -> {
            PacketDistributor.sendToServer(new ControlRadiationSuppressor(false));
        }).size(30 , 15 ).pos(x - 40, y).build();

        TURN_ON_BUTTON = Button.builder(Component.literal("ON"), button -> {
            PacketDistributor.sendToServer(new ControlRadiationSuppressor(true));
        }).size(30 , 15 ).pos(x - 40, y + 15).build();

        addRenderableWidget(TURN_OFF_BUTTON);
        addRenderableWidget(TURN_ON_BUTTON);

    }
}
