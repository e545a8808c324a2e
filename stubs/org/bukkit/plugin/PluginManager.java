// Stand-in for the Minecraft server: registers the plug-in's event handlers and calls them.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	/**
	 * Handlers run in registration order here, with no EventPriority ordering or ignoreCancelled
	 * filtering as in Bukkit.
	 */
	public <T extends Event> T callEvent(T event) {
		for (int i = 0; i < handlers.size(); i++) {
			if (handlers.get(i).getParameterTypes()[0].isInstance(event)) {
				try {
					handlers.get(i).invoke(listeners.get(i), event);
				} catch (InvocationTargetException e) {
					Bukkit.getServer().log("Could not pass event " + event.getClass().getSimpleName() + " to " + handlers.get(i).getName() + ": " + e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return event;
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (plugin.isEnabled()) {
			Bukkit.getServer().log("Disabling " + plugin.getDescription().getName());
			plugin.setEnabled(false);
			listeners.clear();
			handlers.clear();
			Bukkit.getScheduler().cancelTasks(plugin);
		}
	}
}
