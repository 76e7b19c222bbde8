// Stand-in of Minecraft 1.21.1: Options (F1 hides the GUI).
package net.minecraft.client;

public class Options {
	public boolean hideGui;
}
