// Bukkit server API stand-in: a player with the permissions given.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final String name;
	private final List<String> permissions;
	private boolean online = true;

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	public boolean hasPermission(String name) {
		// Only names passed at start count; Bukkit also applies permission defaults and child
		// permissions.
		return permissions.contains(name);
	}

	public void kickPlayer(String message) {
		System.out.println(name + " was kicked: " + message);
		online = false;
	}

	public boolean isOnline() {
		return online;
	}
}
