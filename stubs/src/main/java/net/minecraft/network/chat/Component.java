// Stand-in of Minecraft 1.21.1: Component (literal or translatable text with styles).
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class Component {
	private final String text;
	private final boolean translatable;
	private final List<ChatFormatting> style = new ArrayList<>();

	private Component(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	public static Component literal(String text) {
		return new Component(text, false);
	}

	public static Component translatable(String key) {
		return new Component(key, true);
	}

	public Component withStyle(ChatFormatting... formats) {
		style.addAll(List.of(formats));
		return this;
	}

	/**
	 * Returns the live list of formats, not the game's Style.
	 */
	public List<ChatFormatting> getStyle() {
		return style;
	}

	public String getString() {
		return translatable ? Language.getOrDefault(text) : text;
	}

	@Override
	public String toString() {
		return getString();
	}
}
