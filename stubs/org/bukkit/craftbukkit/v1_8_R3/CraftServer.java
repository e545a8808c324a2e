// Stand-in for the Minecraft server: the running server with its players, world, plug-in, event handlers and tasks.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer {

	public final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	public final World world = new World("world");
	public final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final MinecraftServer server = new MinecraftServer();
	public JavaPlugin plugin;
	public boolean stopping;

	public CraftServer() {
		Bukkit.setServer(this);
	}

	public MinecraftServer getServer() {
		return server;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void log(String text) {
		System.out.println("[Server] " + ChatColor.stripColor(text));
	}

	public void broadcast(String message) {
		if (message != null) {
			for (CraftPlayer player : players.values()) {
				player.sendMessage(message);
			}
		}
	}

	/**
	 * Shutdown here only disables the single plug-in, unlike a real server, which also kicks
	 * players and saves worlds.
	 */
	public void shutdown() {
		if (!stopping) {
			stopping = true;
			log("Stopping the server");
			pluginManager.disablePlugin(plugin);
		}
	}
}
