// Stand-in of Minecraft 1.21.1: ChatFormatting (the styles the mod uses).
package net.minecraft;

public enum ChatFormatting {
	GRAY, ITALIC
}
