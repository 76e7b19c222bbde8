// Stand-in of Minecraft 1.21.1: Language, the en_us strings of the loaded mods.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Language {
	private static final Map<String, String> STRINGS = new HashMap<>();

	/**
	 * Loads only en_us from the class path, not the chosen language.
	 */
	public static void load(String namespace) {
		InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
		if (in == null)
			return;
		try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> STRINGS.put(e.getKey(), e.getValue().getAsString()));
		} catch (java.io.IOException e) {
			throw new IllegalStateException("Cannot read the lang file of " + namespace, e);
		}
	}

	public static String getOrDefault(String key) {
		return STRINGS.getOrDefault(key, key);
	}
}
