// Bukkit server API stand-in: the console, printing what it is sent.
package org.bukkit.command;

public class CommandSender {
	public void sendMessage(String message) {
		System.out.println(message);
	}
}
