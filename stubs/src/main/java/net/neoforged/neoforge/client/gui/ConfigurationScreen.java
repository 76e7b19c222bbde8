// Stand-in of NeoForge 21.1: ConfigurationScreen, listing a mod's config values under their translated names; an edit is
// checked by the value's validator, saved to the file, and the config reloaded.
package net.neoforged.neoforge.client.gui;

import java.util.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
	private final ModContainer mod;
	private final Screen parent;

	public ConfigurationScreen(ModContainer mod, Screen parent) {
		super(Component.translatable(mod.getModId() + ".configuration.title"));
		this.mod = mod;
		this.parent = parent;
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		// Draws only plain text lines; NeoForge's screen builds buttons and edit boxes.
		graphics.drawString(font, title.getString(), 8, 8, 0xFFFFFFFF);
		int y = 24;
		for (ModConfig config : mod.getConfigs())
			for (ModConfigSpec.ConfigValue<?> value : config.getSpec().getValues()) {
				graphics.drawString(font, Component.translatable(mod.getModId() + ".configuration." + value.getPath()).getString()
						+ " (" + value.getPath() + "): " + value.get(), 8, y, 0xFFFFFFFF);
				y += 12;
			}
		super.render(graphics, mouseX, mouseY, partialTick);
	}

	/** Types the text into the value's field and presses Done. Returns why the value was refused, or null. */
	@SuppressWarnings("unchecked")
	public String edit(String path, String text) {
		for (ModConfig config : mod.getConfigs())
			for (ModConfigSpec.ConfigValue<?> value : config.getSpec().getValues()) {
				if (!value.getPath().equals(path))
					continue;
				Object typed = parse(value.get(), text.trim());
				if (typed == null || !value.test(typed))
					return "Invalid value for " + path + ": " + text;
				((ModConfigSpec.ConfigValue<Object>) value).set(typed);
				config.save();
				return null;
			}
		return "No config value " + path;
	}

	private static Object parse(Object current, String text) {
		if (current instanceof Boolean)
			return text.equals("true") ? Boolean.TRUE : text.equals("false") ? Boolean.FALSE : null;
		if (current instanceof Integer) {
			try {
				return Integer.parseInt(text);
			} catch (NumberFormatException e) {
				return null;
			}
		}
		// Any value that is neither Boolean nor Integer is parsed as a list of strings, so
		// doubles, longs or enums come back as a list.
		String items = text.replaceAll("^\\[|]$", "").trim();
		List<String> list = new ArrayList<>();
		if (!items.isEmpty())
			Arrays.stream(items.split(",")).map(s -> s.trim().replaceAll("^\"|\"$", "")).forEach(list::add);
		return list;
	}

	@Override
	public void onClose() {
		minecraft.setScreen(parent);
	}
}
