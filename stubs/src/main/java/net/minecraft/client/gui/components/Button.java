// Stand-in of Minecraft 1.21.1: Button; only an active button acts on a press.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
	public boolean active = true;
	private final Component message;
	private final OnPress onPress;
	private final int x, y;

	private Button(Component message, OnPress onPress, int x, int y) {
		this.message = message;
		this.onPress = onPress;
		this.x = x;
		this.y = y;
	}

	public static Builder builder(Component message, OnPress onPress) {
		return new Builder(message, onPress);
	}

	public Component getMessage() {
		return message;
	}

	public void onPress() {
		if (active)
			onPress.onPress(this);
	}

	public void render(GuiGraphics graphics) {
		graphics.drawString(Minecraft.getInstance().font, "[" + message.getString() + "]" + (active ? "" : " (inactive)"), x, y, active ? 0xFFFFFFFF : 0xFFA0A0A0);
	}

	@FunctionalInterface
	public interface OnPress {
		void onPress(Button button);
	}

	public static class Builder {
		private final Component message;
		private final OnPress onPress;
		private int x, y;

		private Builder(Component message, OnPress onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		/**
		 * This stub ignores width and height, unlike Minecraft's Button.Builder, which sets the
		 * button's size.
		 */
		public Builder size(int width, int height) {
			return this;
		}

		public Builder pos(int x, int y) {
			this.x = x;
			this.y = y;
			return this;
		}

		public Button build() {
			return new Button(message, onPress, x, y);
		}
	}
}
