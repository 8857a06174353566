/*
 * Screens each chat message against the configured word list when the chat check is on and the
 * sender lacks the chat bypass permission; the first word found cancels the message, warns the
 * sender with the chat prefix and, if configured, kicks them.
 */
package allalin.acca.EventHandler;

import allalin.acca.Main;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class onChat implements Listener {
	
	private Main main;
	public onChat(Main main) {
		this.main = main;
	}
	@EventHandler
	public void onPlayerChat (PlayerChatEvent event) {
		Player player = event.getPlayer();
		String pf1 = main.getConfig().getString("AntiChatCommandAdvertise.Prefix.Chat") + " ";
		List<String> msg = main.getConfig().getStringList("AntiChatCommandAdvertise.AntiChat");
			if(main.getConfig().getBoolean("AntiChatCommandAdvertise.Anti.Chat")) {
				if(!player.hasPermission("acca.bypass.chat")) {
					for(String word : msg) {
						// Plain substring test on the lowercased message, so an entry "ad" also
						// matches "bad".
						if(!event.getMessage().toLowerCase().contains(word)) {
							continue;
						}
						event.setCancelled(true);
						player.sendMessage(Main.Color(pf1 + main.getConfig().getString("AntiChatCommandAdvertise.Messages.AntiChat")));
						if(main.getConfig().getBoolean("AntiChatCommandAdvertise.Kick.Chat")) {
							event.getPlayer().kickPlayer(Main.Color(main.getConfig().getString("AntiChatCommandAdvertise.Kick.AntiChatMessage")));
						}
						// Stops after the first hit, so one message gets one warning and at most
						// one kick.
						break;
					}
				}
			}
	}
}
