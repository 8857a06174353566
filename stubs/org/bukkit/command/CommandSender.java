// Stand-in of the Bukkit server API: the console, which holds every permission and prints what it is sent.
package org.bukkit.command;

public class CommandSender {
	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String name) {
		return true;
	}
}
