// Bukkit server API stand-in.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	/**
	 * Fixed here; real Bukkit gets these from its set server.
	 */
	private static final CommandSender console = new CommandSender();
	private static final PluginManager pluginManager = new PluginManager();

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
