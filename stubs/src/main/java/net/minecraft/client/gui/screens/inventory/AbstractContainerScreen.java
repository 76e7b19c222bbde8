// Stand-in of Minecraft 1.21.1: AbstractContainerScreen, a menu's screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int leftPos, topPos;

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		super(title);
		this.menu = menu;
	}

	public T getMenu() {
		return menu;
	}

	@Override
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

	/**
	 * This stub draws only the background, the widgets and the title, while Minecraft's screen
	 * also draws the slots, their items and the inventory label.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		renderBg(guiGraphics, partialTick, mouseX, mouseY);
		super.render(guiGraphics, mouseX, mouseY, partialTick);
		guiGraphics.drawString(font, title.getString(), leftPos + 8, topPos + 6, 0xFF404040, false);
	}

	/** Names the stack in the slot under the pointer, if any. */
	protected void renderTooltip(GuiGraphics guiGraphics, int x, int y) {
		for (Slot slot : menu.slots)
			if (slot.hasItem() && x >= leftPos + slot.x && x < leftPos + slot.x + 16 && y >= topPos + slot.y && y < topPos + slot.y + 16)
				guiGraphics.drawString(font, slot.getItem().getHoverName().getString(), x + 12, y - 12, 0xFFFFFFFF);
	}

	@Override
	public void onClose() {
		minecraft.player.closeContainer();
		minecraft.getConnection().sendToServer(() -> minecraft.getConnection().player.closeContainer());
		super.onClose();
	}
}
