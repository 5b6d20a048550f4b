// Stand-in for the Bukkit API: static access to the one running server.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.entity.OfflinePlayer;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
	private static CraftServer server;

	public static CraftServer getServer() {
		return server;
	}

	/**
	 * Replaces any earlier server here, unlike Bukkit, which throws once a server is already set.
	 */
	public static void setServer(CraftServer running) {
		server = running;
	}

	public static Logger getLogger() {
		return server.getLogger();
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.getOfflinePlayer(name);
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}
}
