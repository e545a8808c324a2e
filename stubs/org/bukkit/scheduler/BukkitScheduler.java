// Stand-in for the Minecraft server: delayed and repeating tasks, run tick by tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private static class Task {
		final Runnable runnable;
		final long period;
		long due;

		Task(Runnable runnable, long due, long period) {
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}

	private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
	private int nextId = 1;
	private long tick;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, -1);
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(nextId, new Task(task, tick + delay, period));
		return nextId++;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	/**
	 * The plugin is ignored: every task is cancelled, unlike Bukkit, which cancels only that
	 * plug-in's tasks.
	 */
	public void cancelTasks(JavaPlugin plugin) {
		tasks.clear();
	}

	public void tick() {
		tick++;
		for (int id : new ArrayList<Integer>(tasks.keySet())) {
			Task task = tasks.get(id);
			if (task == null || task.due > tick) {
				continue;
			}
			if (task.period < 0) {
				tasks.remove(id);
			}
			task.due = tick + task.period;
			try {
				task.runnable.run();
			} catch (RuntimeException e) {
				Bukkit.getServer().log("Task #" + id + " generated an exception: " + e);
			}
		}
	}
}
