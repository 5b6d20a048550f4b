/*
 * Makes scrolls work: a click holding an item whose lore carries the ID line of a registered scroll
 * runs that scroll's command from the console and uses up one scroll.
 */
package com.elvoza.vaishnav.anil;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Listen implements Listener {
	CmdScrolls plugin;

	public Listen(CmdScrolls plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onUse(PlayerInteractEvent e) {
		ItemStack item = e.getItem();
		if(item == null) return;
		List<String> lore = item.getItemMeta().getLore();
		if(lore == null) return;
		for(Scroll s : Scroll.scrolls.values()) {
			if(lore.contains(ChatColor.BLACK + "ID: " + s.getID())) {
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), s.getCmd());
				// The amount given is the number of uses
				ItemStack used = new ItemStack(item);
				used.setAmount(1);
				e.getPlayer().getInventory().removeItem(used);
				return;
			}
		}
	}
}
