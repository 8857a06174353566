/*
 * Plugin entry point: on enable it prints a banner to the console, writes the default config if
 * none exists and registers the chat, command and domain listeners, each holding this instance so
 * it reads the current config. It also handles the acca command, which shows the configured help
 * lines or reloads the config, each behind a permission.
 */
package allalin.acca;

import allalin.acca.EventHandler.onChat;
import allalin.acca.EventHandler.onCommand;
import allalin.acca.EventHandler.onDomain;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{	
	
	@Override
	public void onEnable() {
		
		// Each '&' is swapped for the section sign so the console renders the colour codes.
		Bukkit.getConsoleSender().sendMessage("&a▬▬▬&b▬▬▬&c▬▬▬ &eACCA &c▬▬▬&b▬▬▬&a▬▬▬".replace("&", "§"));
		Bukkit.getConsoleSender().sendMessage("&ePlugin Info:".replace("&", "§"));
		Bukkit.getConsoleSender().sendMessage("  &fVersion: &b1.0.6".replace("&", "§"));
		Bukkit.getConsoleSender().sendMessage("  &fAuthor: &bPluginDev".replace("&", "§"));
		Bukkit.getConsoleSender().sendMessage("  &fStatus: &aEnable".replace("&", "§"));
		Bukkit.getConsoleSender().sendMessage("&a▬▬▬&b▬▬▬&c▬▬▬&e▬▬▬▬▬▬&c▬▬▬&b▬▬▬&a▬▬▬".replace("&", "§"));
		
		// Copies the bundled config to the data folder only when no config file exists yet, so an
		// edited file survives restarts.
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(new onChat(this), this);
		Bukkit.getPluginManager().registerEvents(new onCommand(this), this);
		Bukkit.getPluginManager().registerEvents(new onDomain(this), this);
		}
		
		
	
	@Override
	public void onDisable() {
		
	}
	
	/**
	 * Turns '&' colour codes into section-sign codes, e.g. "&cHi" becomes red "Hi".
	 */
	public static String Color(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
		
	}
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String prefix = getConfig().getString("Prefix") + " ";
		String NoPS = getConfig().getString("Messages.NoPermissions");
		String Rl = getConfig().getString("Messages.Reload");
		
		// Console senders only get the not-player message, whatever the arguments.
		if(!(sender instanceof Player)) {
			sender.sendMessage(Color(prefix + getConfig().getString("Messages.NotPlayer")));
		}else {
			Player player = (Player) sender;
			if(command.getName().equalsIgnoreCase("acca")) {
				if(args.length == 0) {
					if(player.hasPermission("acca.cmd")) {
						@SuppressWarnings("deprecation")
						List<String> help = getConfig().getStringList("Messages.Help");
						for(String msg : help) {
							player.sendMessage(Color(msg));
						}
					}else {
						player.sendMessage(Color(prefix + NoPS));
					}
				}
				// Any other argument count or unknown single argument sends nothing; returning
				// true below stops the server from printing the usage text.
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("rl")) {
						if(player.hasPermission("acca.reload")) {
							player.sendMessage(Color(prefix + Rl));
							// The listeners call getConfig on every event, so reloaded values
							// apply to the next message without registering them again.
							reloadConfig();
							} else {
								player.sendMessage(Color(prefix + NoPS));
							}
						}
					}
				}
			}
		
		
		return true;
		
	}
}
