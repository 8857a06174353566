// Bukkit server API stand-in: a plug-in, its config.yml read by SnakeYAML.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private File configFile;
	private FileConfiguration config;

	// Called by the server before onEnable.
	public final void init(File dataFolder) {
		configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveDefaultConfig() {
		if (configFile.exists()) {
			return;
		}
		configFile.getParentFile().mkdirs();
		try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void reloadConfig() {
		try {
			// Unlike Bukkit, a missing file throws here instead of giving an empty config, and no
			// defaults from the jar's config.yml are set.
			config = new FileConfiguration(new Yaml().load(Files.readString(configFile.toPath())));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
