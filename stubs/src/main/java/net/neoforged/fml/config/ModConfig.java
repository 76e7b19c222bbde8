// Stand-in of NeoForge 21.1 (FML): ModConfig, a spec bound to its TOML file in config/ (read and written with night-config).
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
	private final Type type;
	private final ModConfigSpec spec;
	private final ModContainer container;
	private CommentedFileConfig file;

	public ModConfig(Type type, ModConfigSpec spec, ModContainer container) {
		this.type = type;
		this.spec = spec;
		this.container = container;
	}

	public Type getType() {
		return type;
	}

	public ModConfigSpec getSpec() {
		return spec;
	}

	public String getModId() {
		return container.getModId();
	}

	public String getFileName() {
		return getModId() + "-" + type.name().toLowerCase() + ".toml";
	}

	/** Reads the file (writing it with defaults where values are missing or invalid), then fires Loading. */
	public void load(Path configDir) {
		file = CommentedFileConfig.builder(configDir.resolve(getFileName())).sync().preserveInsertionOrder().build();
		file.load();
		spec.correct(file);
		file.save();
		container.getEventBus().post(new ModConfigEvent.Loading(this));
	}

	/** Writes the edited values, then fires Reloading. */
	public void save() {
		file.save();
		container.getEventBus().post(new ModConfigEvent.Reloading(this));
	}

	public enum Type {
		COMMON, CLIENT, SERVER
	}
}
