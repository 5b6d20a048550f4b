// Stand-in for the Bukkit API: a player's own 36 slots.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	private static final int MAX_STACK = 64;

	public PlayerInventory() {
		super(36, "Inventory");
	}

	// Fills similar stacks up to 64, then the first empty slots
	public void addItem(ItemStack item) {
		int left = item.getAmount();
		for (int i = 0; i < items.length && left > 0; i++) {
			if (item.isSimilar(items[i])) {
				int add = Math.min(left, MAX_STACK - items[i].getAmount());
				items[i].setAmount(items[i].getAmount() + add);
				left -= add;
			}
		}
		for (int i = 0; i < items.length && left > 0; i++) {
			if (items[i] == null) {
				items[i] = new ItemStack(item);
				items[i].setAmount(Math.min(left, MAX_STACK));
				left -= items[i].getAmount();
			}
		}
	}

	// Takes the item's amount out of similar stacks
	public void removeItem(ItemStack item) {
		int left = item.getAmount();
		for (int i = 0; i < items.length && left > 0; i++) {
			if (item.isSimilar(items[i])) {
				int take = Math.min(left, items[i].getAmount());
				items[i].setAmount(items[i].getAmount() - take);
				left -= take;
				if (items[i].getAmount() == 0) items[i] = null;
			}
		}
	}
}
