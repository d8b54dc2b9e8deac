// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

	private final Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private final File dataFolder = new File("plugins", (String) description.get("name"));
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public File getDataFolder() {
		return dataFolder;
	}

	public void saveResource(String resourcePath, boolean replace) {
		File file = new File(dataFolder, resourcePath);
		file.getParentFile().mkdirs();
		try {
			// Always overwrites, and a missing resource gives a null stream here; Bukkit keeps
			// existing files unless replace is true and rejects missing resources.
			Files.copy(getClass().getResourceAsStream("/" + resourcePath), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public PluginCommand getCommand(String name) {
		if (!((Map<?, ?>) description.get("commands")).containsKey(name)) {
			return null;
		}
		return commands.computeIfAbsent(name, key -> new PluginCommand());
	}

	public Logger getLogger() {
		return Logger.getLogger(dataFolder.getName());
	}

	public void onEnable() {
	}
}
