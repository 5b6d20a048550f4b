// Stand-in for the Bukkit API: an online player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends OfflinePlayer, CommandSender {
	void openInventory(Inventory inventory);

	PlayerInventory getInventory();

	void updateInventory();

	void hidePlayer(Player player);

	void showPlayer(Player player);

	String getDisplayName();

	void setDisplayName(String name);

	void setCustomName(String name);

	void setPlayerListName(String name);
}
