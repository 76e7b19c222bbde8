// Stand-in of Minecraft 1.21.1: ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Mixed element types pass here, unlike the game.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
	@Override
	public ListTag copy() {
		ListTag c = new ListTag();
		for (Tag t : this) c.add(t.copy());
		return c;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		for (Tag t : this) sb.append(sb.length() > 1 ? "," : "").append(t);
		return sb.append(']').toString();
	}
}
