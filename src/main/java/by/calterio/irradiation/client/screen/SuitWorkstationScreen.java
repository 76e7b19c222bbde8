/*
 * The client screen for the suit workstation menu. It draws the background centred in the window
 * and a tooltip for the slot under the pointer. It also adds two buttons left of the panel that
 * send an InjectOrExtractUpgradesPacket to the server, true for inject and false for extract.
 * Nothing is moved on the client, because the buttons only send the packet.
 */
package by.calterio.irradiation.client.screen;

import by.calterio.irradiation.network.to_server.InjectOrExtractUpgradesPacket;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

public class SuitWorkstationScreen extends AbstractContainerScreen<SuitWorkstationMenu> {

    private static final ResourceLocation GUI_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("irradiation", "textures/gui/suit_workstation_gui.png");

    public SuitWorkstationScreen(SuitWorkstationMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, GUI_TEXTURE);
        // Centres the panel: a 427-wide window gives x = (427 - 176) / 2 = 125.
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;
        // Copies the imageWidth by imageHeight region at u=v=0 of a 256 by 256 sheet to the
        // centred position.
        guiGraphics.blit(GUI_TEXTURE, x, y, 0, 0, this.imageWidth, this.imageHeight, 256, 256);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // Tooltips are drawn after super.render, so they lie over the slots and buttons.
        renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void init() {
        super.init();

        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        // Buttons to move the upgrades into and out of the suit
        Button injectButton = Button.builder(Component.literal("INJECT"), button -> {
            PacketDistributor.sendToServer(new InjectOrExtractUpgradesPacket(true));
        }).size(50, 15).pos(x - 60, y).build();

        // The buttons are 60 pixels left of the panel and 50 wide, which leaves a 10-pixel gap.
        // This one sits 15 pixels below the inject button.
        Button extractButton = Button.builder(Component.literal("EXTRACT"), button -> {
            PacketDistributor.sendToServer(new InjectOrExtractUpgradesPacket(false));
        }).size(50, 15).pos(x - 60, y + 15).build();

        // Registering them as renderable widgets lets super.render draw them and routes clicks to
        // them.
        addRenderableWidget(injectButton);
        addRenderableWidget(extractButton);
    }
}
