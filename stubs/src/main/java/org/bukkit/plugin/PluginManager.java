// Stand-in for the Bukkit API: enables and disables plug-ins and passes events to their handlers.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Logger logger;
	private final List<Handler> handlers = new ArrayList<Handler>();

	private static class Handler {
		final JavaPlugin plugin;
		final Listener listener;
		final Method method;

		Handler(JavaPlugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
		}
	}

	public PluginManager(Logger logger) {
		this.logger = logger;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			// Takes public methods only and keeps registration order, unlike Bukkit, which also
			// takes the listener class's private methods and orders handlers by priority.
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1) {
				m.setAccessible(true);
				handlers.add(new Handler(plugin, listener, m));
			}
		}
	}

	public void callEvent(Object event) {
		for (Handler h : new ArrayList<Handler>(handlers)) {
			if (!h.plugin.isEnabled() || !h.method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				h.method.invoke(h.listener, event);
			} catch (InvocationTargetException e) {
				logger.log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to " + h.plugin.getName(), e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public void enablePlugin(JavaPlugin plugin) {
		logger.info("[" + plugin.getName() + "] Enabling " + plugin.getName());
		try {
			plugin.setEnabled(true);
		} catch (Throwable t) {
			logger.log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), t);
			disablePlugin(plugin);
		}
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (!plugin.isEnabled()) return;
		logger.info("[" + plugin.getName() + "] Disabling " + plugin.getName());
		plugin.setEnabled(false);
	}
}
