/*
 * Runs the same word screening as the chat check but with its own switch, list, bypass permission,
 * prefix and messages under the Domain keys, so either listener can cancel a chat message on its
 * own.
 */
package allalin.acca.EventHandler;

import allalin.acca.Main;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class onDomain implements Listener {
	
	private Main main;
	public onDomain(Main main) {
		this.main = main;
	}
	@EventHandler
	public void  onPlayerChat(PlayerChatEvent event) {
		Player player = event.getPlayer();
		String pf2 = main.getConfig().getString("AntiChatCommandAdvertise.Prefix.Domain") + " ";
		List<String> msg2 = main.getConfig().getStringList("AntiChatCommandAdvertise.AntiDomain");
		
		if(main.getConfig().getBoolean("AntiChatCommandAdvertise.Anti.Domain")) {
			if(!player.hasPermission("acca.bypass.domain")) {
				for(String word : msg2) {
					
					// Substring match on the lowercased message, so an entry ".com" catches "Join
					// mysite.COM".
					if(!event.getMessage().toLowerCase().contains(word)) {
						continue;
					}
					event.setCancelled(true);
					player.sendMessage(Main.Color(pf2 + main.getConfig().getString("AntiChatCommandAdvertise.Messages.AntiDomain")));
					if(main.getConfig().getBoolean("AntiChatCommandAdvertise.Kick.Domain")) {
					event.getPlayer().kickPlayer(Main.Color(main.getConfig().getString("AntiChatCommandAdvertise.Kick.AntiDomainMessage")));
				}
					// Only the first matching entry is acted on, giving one warning and at most
					// one kick.
					break;
				}
			}
		}
	}
}
