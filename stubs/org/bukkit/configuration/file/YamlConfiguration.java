// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private Map<?, ?> map = new HashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (InputStream in = new FileInputStream(file)) {
			config.map = new Yaml().load(in);
		} catch (IOException e) {
			System.err.println("Cannot load " + file + ": " + e);
		}
		return config;
	}

	@SuppressWarnings("unchecked")
	public Set<String> getKeys(boolean deep) {
		// Ignores deep, whereas Bukkit adds nested paths when it is true.
		return (Set<String>) map.keySet();
	}

	public ConfigurationSection getConfigurationSection(String path) {
		YamlConfiguration section = new YamlConfiguration();
		section.map = (Map<?, ?>) get(path);
		return section.map == null ? null : section;
	}

	public String getString(String path) {
		// Non-string values throw ClassCastException, where Bukkit returns their toString().
		return (String) get(path);
	}

	private Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}
}
