// Stand-in of Minecraft 1.21.1: SoundManager. Plays only events listed in a sounds.json whose files exist (the game's own
// minecraft: events are built in), keeps looping sounds active until stopped and ticks the tickable ones.
package net.minecraft.client.sounds;

import com.google.gson.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.ResourceManager;

public class SoundManager {
	private final Map<String, JsonObject> soundsJson = new HashMap<>();
	private final List<SoundInstance> active = new ArrayList<>();
	private final List<String> played = new ArrayList<>();

	public void play(SoundInstance sound) {
		if (!isKnown(sound.getLocation())) {
			MinecraftServer.log("[WARN] Unable to play unknown soundEvent: " + sound.getLocation());
			return;
		}
		// The sound is recorded as text and no audio plays.
		played.add(sound.toString());
		if (sound.isLooping() && !active.contains(sound))
			active.add(sound);
	}

	public boolean isActive(SoundInstance sound) {
		return active.contains(sound);
	}

	public void stop(SoundInstance sound) {
		active.remove(sound);
	}

	public void tick() {
		for (SoundInstance sound : new ArrayList<>(active)) {
			if (sound instanceof TickableSoundInstance tickable) {
				tickable.tick();
				if (tickable.isStopped())
					active.remove(sound);
			}
		}
	}

	public List<SoundInstance> getActive() {
		return active;
	}

	/** The sounds started since the last call. */
	public List<String> takePlayed() {
		List<String> taken = new ArrayList<>(played);
		played.clear();
		return taken;
	}

	private boolean isKnown(ResourceLocation event) {
		// Any minecraft: event passes unchecked, while the game looks up every event in the loaded
		// sound lists.
		if (event.getNamespace().equals("minecraft"))
			return true;
		ResourceManager resources = Minecraft.getInstance().getResourceManager();
		ResourceLocation listId = ResourceLocation.fromNamespaceAndPath(event.getNamespace(), "sounds.json");
		JsonObject list = soundsJson.computeIfAbsent(event.getNamespace(),
				ns -> resources.exists(listId) ? JsonParser.parseString(resources.read(listId)).getAsJsonObject() : new JsonObject());
		if (!list.has(event.getPath()))
			return false;
		for (var file : list.getAsJsonObject(event.getPath()).getAsJsonArray("sounds")) {
			ResourceLocation name = ResourceLocation.parse(file.isJsonObject() ? file.getAsJsonObject().get("name").getAsString() : file.getAsString());
			if (!resources.exists(ResourceLocation.fromNamespaceAndPath(name.getNamespace(), "sounds/" + name.getPath() + ".ogg")))
				return false;
		}
		return true;
	}
}
