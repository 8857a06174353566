/*
 * Blocks listed commands before the server runs them: when the command check is on and the sender
 * lacks its bypass permission, the first token of the typed line is compared with each listed
 * name, and a match cancels the command, warns the sender and optionally kicks them.
 */
package allalin.acca.EventHandler;

import allalin.acca.Main;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class onCommand implements Listener{
	
	private Main main;
	public onCommand(Main main) {
		this.main = main;
	}
	@EventHandler
	public void  onPlayerCommand(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		String pf2 = main.getConfig().getString("AntiChatCommandAdvertise.Prefix.Commands") + " ";
		// The first token keeps its leading slash, e.g. "/pl list" gives "/pl"; arguments play no
		// part in the match.
		String[] args = event.getMessage().split(" ");
		List<String> cmd = main.getConfig().getStringList("AntiChatCommandAdvertise.AntiCommands");
		
		if(main.getConfig().getBoolean("AntiChatCommandAdvertise.Anti.Commands")) {
			if(!player.hasPermission("acca.bypass.commands")) {
				for(String word2 : cmd) {
					
					// Listed names are stored without the slash and compared ignoring case, so an
					// entry "pl" blocks "/PL".
					if(!args[0].equalsIgnoreCase("/" + word2)) {
						continue;
					}
					event.setCancelled(true);
					player.sendMessage(Main.Color(pf2 + main.getConfig().getString("AntiChatCommandAdvertise.Messages.AntiCommands")));
					if(main.getConfig().getBoolean("AntiChatCommandAdvertise.Kick.Commands")) {
						event.getPlayer().kickPlayer(Main.Color(main.getConfig().getString("AntiChatCommandAdvertise.Kick.AntiCommandsMessage")));
					}
					// Only the first matching entry is acted on.
					break;
				}
			}
		}
	}
}
