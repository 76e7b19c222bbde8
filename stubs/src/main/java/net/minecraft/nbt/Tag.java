// Stand-in of Minecraft 1.21.1: Tag.
package net.minecraft.nbt;

public interface Tag {
	int TAG_COMPOUND = 10;

	Tag copy();
}
