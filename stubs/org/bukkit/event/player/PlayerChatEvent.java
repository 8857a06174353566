// Stand-in of the Bukkit server API: a player's chat line.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent extends PlayerEvent {
	public PlayerChatEvent(Player player, String message) {
		super(player, message);
	}
}
