// Bukkit server API stand-in: config.yml, read on dotted paths.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FileConfiguration {
	private final Object values;

	public FileConfiguration(Object values) {
		this.values = values;
	}

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public List<String> getStringList(String path) {
		// Unlike Bukkit's mutable list, which holds only strings and primitive wrappers, this one
		// is unmodifiable and turns items of any type into text.
		return get(path) instanceof List<?> values ? values.stream().map(String::valueOf).toList() : List.of();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}
