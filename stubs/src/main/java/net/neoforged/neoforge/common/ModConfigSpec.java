// Stand-in of NeoForge 21.1: ModConfigSpec, typed config values with defaults, comments and validation.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values;
	private CommentedConfig config;

	private ModConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
		values.forEach(value -> value.spec = this);
	}

	public List<ConfigValue<?>> getValues() {
		return values;
	}

	/** Takes the loaded file, putting the default (with its comment) where a value is missing or invalid. */
	public void correct(CommentedConfig config) {
		this.config = config;
		// Unlike NeoForge, which removes keys the spec does not define, this loop leaves them in
		// the file.
		for (ConfigValue<?> value : values) {
			if (!value.test(config.get(value.path)))
				config.set(value.path, value.defaultValue);
			config.setComment(value.path, value.comment);
		}
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment = "";

		public Builder comment(String comment) {
			this.comment = " " + comment;
			return this;
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			comment = "";
			return value;
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return add(new BooleanValue(path, defaultValue, comment));
		}

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			return add(new IntValue(path, defaultValue, comment + "\n Range: " + min + " ~ " + max,
					o -> o instanceof Integer i && i >= min && i <= max));
		}

		public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
																	  Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
			// The new-element supplier is ignored here; NeoForge keeps it so its config screen can
			// add entries.
			return add(new ConfigValue<>(path, defaultValue, comment, o -> o instanceof List<?> list && list.stream().allMatch(elementValidator)));
		}

		public ModConfigSpec build() {
			return new ModConfigSpec(values);
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final String path;
		private final T defaultValue;
		private final String comment;
		private final Predicate<Object> validator;
		private ModConfigSpec spec;

		ConfigValue(String path, T defaultValue, String comment, Predicate<Object> validator) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
			this.validator = validator;
		}

		public String getPath() {
			return path;
		}

		public boolean test(Object value) {
			return value != null && validator.test(value);
		}

		@Override
		@SuppressWarnings("unchecked")
		public T get() {
			if (spec.config == null)
				throw new IllegalStateException("Cannot get config value before config is loaded");
			return (T) spec.config.get(path);
		}

		public void set(T value) {
			spec.config.set(path, value);
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(String path, boolean defaultValue, String comment) {
			super(path, defaultValue, comment, o -> o instanceof Boolean);
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(String path, int defaultValue, String comment, Predicate<Object> validator) {
			super(path, defaultValue, comment, validator);
		}
	}
}
