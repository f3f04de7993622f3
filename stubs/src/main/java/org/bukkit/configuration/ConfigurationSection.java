// Stand-in for a Bukkit configuration section: values under dotted paths, with nested sections.
// A value missing here is looked up in the defaults, if any were set.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	protected final Map<String, Object> map = new LinkedHashMap<String, Object>();
	protected ConfigurationSection defaults;

	private Object own(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			return map.get(path);
		}
		Object child = map.get(path.substring(0, dot));
		return child instanceof ConfigurationSection ? ((ConfigurationSection) child).own(path.substring(dot + 1)) : null;
	}

	public Object get(String path) {
		Object value = own(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	/** A null value removes the path. */
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) {
				map.remove(path);
			} else {
				map.put(path, value instanceof Map ? new ConfigurationSection().setAll((Map<?, ?>) value) : value);
			}
			return;
		}
		String key = path.substring(0, dot);
		if (!(map.get(key) instanceof ConfigurationSection)) {
			if (value == null) {
				return;
			}
			map.put(key, new ConfigurationSection());
		}
		((ConfigurationSection) map.get(key)).set(path.substring(dot + 1), value);
	}

	protected ConfigurationSection setAll(Map<?, ?> values) {
		for (Map.Entry<?, ?> e : values.entrySet()) {
			set(String.valueOf(e.getKey()), e.getValue());
		}
		return this;
	}

	/** The values as plain nested maps, for writing out. */
	public Map<String, Object> values() {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			Object v = e.getValue();
			values.put(e.getKey(), v instanceof ConfigurationSection ? ((ConfigurationSection) v).values() : v);
		}
		return values;
	}

	/**
	 * The deep flag is ignored and this section's own live key set comes back; Bukkit returns a
	 * new set, with every nested path when deep is true.
	 */
	public Set<String> getKeys(boolean deep) {
		return map.keySet();
	}

	public boolean isSet(String path) {
		return own(path) != null;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return getInt(path, 0);
	}

	public int getInt(String path, int def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/**
	 * Every element becomes a string here, nulls and nested lists or maps too, while Bukkit keeps
	 * only strings and boxed primitives.
	 */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object o : (List<?>) value) {
				list.add(String.valueOf(o));
			}
		}
		return list;
	}

	public void setDefaults(ConfigurationSection defaults) {
		this.defaults = defaults;
	}
}
