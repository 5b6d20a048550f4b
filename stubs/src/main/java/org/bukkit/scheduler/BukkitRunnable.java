// Stand-in for the Bukkit API: a task a plug-in hands to the scheduler.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTaskLater(JavaPlugin plugin, long delay) {
		plugin.getServer().getScheduler().runTaskLater(plugin, this, delay);
	}
}
