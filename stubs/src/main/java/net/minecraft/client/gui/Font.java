// Stand-in of Minecraft 1.21.1: Font (6 pixels a character).
package net.minecraft.client.gui;

public class Font {
	public int width(String text) {
		// Every character is 6 pixels wide here, while the game measures each glyph.
		return text.length() * 6;
	}
}
