// Stand-in for the Bukkit API: runs plug-in tasks by server ticks, 20 a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Logger logger;
	private final long start = System.currentTimeMillis();
	private final List<Task> tasks = new ArrayList<Task>();
	private long passed;
	private long tick;
	private int lastId;
	// On the console ticks follow the wall clock; tests pass them by hand
	public boolean wallClock;

	private static class Task {
		final int id;
		final JavaPlugin plugin;
		final Runnable runnable;
		final long period;
		long due;

		Task(int id, JavaPlugin plugin, Runnable runnable, long due, long period) {
			this.id = id;
			this.plugin = plugin;
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}

	public BukkitScheduler(Logger logger) {
		this.logger = logger;
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(++lastId, plugin, task, tick + Math.max(delay, 1), period));
		return lastId;
	}

	public int runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public void passTicks(long ticks) {
		passed += ticks;
		runDueTasks();
	}

	// Runs, in order, every task that came due up to the current tick
	public void runDueTasks() {
		long now = passed + (wallClock ? (System.currentTimeMillis() - start) / 50 : 0);
		while (true) {
			Task next = null;
			for (Task t : tasks) {
				if (t.due <= now && (next == null || t.due < next.due)) next = t;
			}
			if (next == null) break;
			tick = next.due;
			if (next.period > 0) next.due += next.period;
			else tasks.remove(next);
			if (!next.plugin.isEnabled()) {
				tasks.remove(next);
				continue;
			}
			try {
				next.runnable.run();
			} catch (Throwable t) {
				logger.log(Level.WARNING, "Task #" + next.id + " for " + next.plugin.getName() + " generated an exception", t);
			}
		}
		tick = now;
	}
}
