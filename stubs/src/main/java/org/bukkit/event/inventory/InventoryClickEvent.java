// Stand-in for the Bukkit API: a click on a slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final Inventory clicked;
	private final ItemStack current;
	private final Player who;
	private boolean cancelled;

	public InventoryClickEvent(Inventory clicked, ItemStack current, Player who) {
		this.clicked = clicked;
		this.current = current;
		this.who = who;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	public Player getWhoClicked() {
		return who;
	}

	/**
	 * Nothing reads this flag, unlike Bukkit, where a cancelled click moves no item.
	 */
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
