// Stand-in of Minecraft 1.21.1: CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	private final Map<String, Object> map = new LinkedHashMap<>();

	private Number num(String key) {
		Object v = map.get(key);
		if (v instanceof Boolean b) return b ? 1 : 0;
		return v instanceof Number n ? n : 0;
	}

	public void putInt(String key, int value) { map.put(key, value); }

	public int getInt(String key) { return num(key).intValue(); }

	public void putLong(String key, long value) { map.put(key, value); }

	public long getLong(String key) { return num(key).longValue(); }

	public void putFloat(String key, float value) { map.put(key, value); }

	public float getFloat(String key) { return num(key).floatValue(); }

	public void putDouble(String key, double value) { map.put(key, value); }

	public double getDouble(String key) { return num(key).doubleValue(); }

	public void putBoolean(String key, boolean value) { map.put(key, value); }

	public boolean getBoolean(String key) { return num(key).doubleValue() != 0; }

	public void putString(String key, String value) { map.put(key, value); }

	public String getString(String key) { return map.get(key) instanceof String s ? s : ""; }

	public Tag put(String key, Tag value) { return map.put(key, value) instanceof Tag t ? t : null; }

	public Tag get(String key) { return map.get(key) instanceof Tag t ? t : null; }

	public CompoundTag getCompound(String key) {
		return map.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	/**
	 * The type argument is ignored and any stored list is returned, while the game gives an empty
	 * list when the elements are of another type.
	 */
	public ListTag getList(String key, int type) {
		return map.get(key) instanceof ListTag l ? l : new ListTag();
	}

	public boolean contains(String key) { return map.containsKey(key); }

	public Set<String> getAllKeys() { return map.keySet(); }

	public void putValue(String key, Object value) { map.put(key, value); }

	public Object getValue(String key) { return map.get(key); }

	@Override
	public CompoundTag copy() {
		CompoundTag c = new CompoundTag();
		map.forEach((k, v) -> c.map.put(k, v instanceof Tag t ? t.copy() : v));
		return c;
	}

	@Override
	public boolean equals(Object o) { return o instanceof CompoundTag c && map.equals(c.map); }

	@Override
	public int hashCode() { return map.hashCode(); }

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		map.forEach((k, v) -> {
			if (sb.length() > 1) sb.append(',');
			sb.append(k.matches("[A-Za-z0-9._+-]+") ? k : quote(k)).append(':');
			// Booleans print as true or false, while the game writes them as 1b or 0b.
			sb.append(v instanceof String s ? quote(s) : v instanceof Float ? v + "f" : v instanceof Double ? v + "d"
					: v instanceof Long ? v + "L" : String.valueOf(v));
		});
		return sb.append('}').toString();
	}
}
