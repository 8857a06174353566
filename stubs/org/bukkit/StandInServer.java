// Stand-in of a Bukkit server: enables the plug-in, then plays a player's lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(new File("plugins", (String) description.get("name")));
		plugin.onEnable();
		Player player = new Player(args[0], Arrays.asList(args).subList(1, args.length));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; player.isOnline() && (line = in.readLine()) != null;) {
			CommandSender sender = player;
			if (line.startsWith("console ")) {
				sender = Bukkit.getConsoleSender();
				line = "/" + line.substring(8);
			} else {
				var event = line.startsWith("/") ? new PlayerCommandPreprocessEvent(player, line) : new PlayerChatEvent(player, line);
				Bukkit.getPluginManager().callEvent(event);
				if (event.isCancelled()) {
					continue;
				}
			}
			if (!line.startsWith("/")) {
				System.out.println("<" + args[0] + "> " + line);
				continue;
			}
			String[] words = line.substring(1).split(" ");
			String name = words[0].toLowerCase();
			// Only keys under commands in plugin.yml reach the plug-in; Bukkit would also route
			// aliases and show the usage text when onCommand returns false, which is ignored here.
			if (((Map<?, ?>) description.get("commands")).containsKey(name)) {
				plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
			} else {
				sender.sendMessage("Unknown command.");
			}
		}
		plugin.onDisable();
	}
}
