// Stand-in of Minecraft 1.21.1: GuiGraphics; records the text drawn (with its colour) and the textures blitted.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	private final Minecraft minecraft;
	private final List<String> drawn = new ArrayList<>();

	public GuiGraphics(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/**
	 * This stub uses fixed sizes, while Minecraft's GuiGraphics returns the scaled width and
	 * height of the window.
	 */
	public int guiWidth() {
		return 427;
	}

	public int guiHeight() {
		return 240;
	}

	public int drawString(Font font, String text, int x, int y, int color) {
		return drawString(font, text, x, y, color, true);
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		drawn.add(String.format("%s  [#%08X at %d,%d]", text, color, x, y));
		return x + font.width(text);
	}

	public void blit(ResourceLocation texture, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
		minecraft.getResourceManager().require(texture, "texture");
		drawn.add("<texture " + texture + " " + width + "x" + height + " at " + x + "," + y + ">");
	}

	public List<String> getDrawn() {
		return drawn;
	}
}
