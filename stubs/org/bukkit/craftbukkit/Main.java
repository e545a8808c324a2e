// Stand-in for the Minecraft server: its start, which enables the plug-in and reads console lines that play the players and the admin.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Main {

	private static CraftServer server;

	/**
	 * Unlike CraftBukkit's Main, which parses command-line options and starts a full server, this
	 * stub creates the plug-in class named in plugin.yml, enables it and then acts out console
	 * lines until a stop line or the end of input.
	 */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server = new CraftServer();
		String main = new PluginDescriptionFile(Main.class.getClassLoader().getResourceAsStream("plugin.yml")).getMain();
		server.plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		server.log("Enabling " + server.plugin.getDescription().getName() + " v" + server.plugin.getDescription().getVersion());
		server.plugin.setEnabled(true);
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (!server.stopping && (line = console.readLine()) != null && !line.trim().equals("stop")) {
			if (!line.trim().isEmpty()) {
				try {
					run(line.trim().split(" +"), line.trim());
				} catch (RuntimeException e) {
					server.log("Console line '" + line.trim() + "' failed: " + e);
				}
			}
		}
		server.shutdown();
	}

	private static void run(String[] a, String line) {
		PluginManager events = server.getPluginManager();
		CraftPlayer p = a.length > 1 ? server.players.get(a[1]) : null;
		switch (a[0]) {
		case "join":
			p = new CraftPlayer(a[1], new Location(server.world, 0.5, 64, 0.5));
			server.players.put(a[1], p);
			server.broadcast(events.callEvent(new PlayerJoinEvent(p)).getJoinMessage());
			break;
		case "quit":
			server.broadcast(events.callEvent(new PlayerQuitEvent(p)).getQuitMessage());
			server.players.remove(a[1]);
			break;
		case "op":
			p.setOp(true);
			break;
		case "gamemode":
			p.setGameMode(GameMode.valueOf(a[2].toUpperCase()));
			break;
		case "pex":
			PermissionsEx.setGroup(a[2], a[5]);
			break;
		case "tp":
			p.teleport(new Location(server.world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])));
			break;
		case "setblock":
			block(a, 1).setType(Material.valueOf(a[4].toUpperCase()));
			break;
		case "chat":
			chat(p, line.split(" +", 3)[2]);
			break;
		case "dig":
			events.callEvent(new BlockDamageEvent(block(a, 2), p));
			break;
		case "break":
			if (!events.callEvent(new BlockBreakEvent(block(a, 2), p)).isCancelled()) {
				block(a, 2).setType(Material.AIR);
			}
			break;
		case "place":
			Material before = block(a, 2).getType();
			block(a, 2).setType(Material.valueOf(a[5].toUpperCase()));
			if (events.callEvent(new BlockPlaceEvent(block(a, 2), p)).isCancelled()) {
				block(a, 2).setType(before);
			}
			break;
		case "rightclick":
			events.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItem(0)));
			break;
		case "click":
			Inventory inventory = p.getOpenInventory() != null ? p.getOpenInventory() : p.getInventory();
			int slot = Integer.parseInt(a[2]);
			if (!events.callEvent(new InventoryClickEvent(p, inventory, slot)).isCancelled()) {
				inventory.setItem(slot, null);
			}
			break;
		case "hit":
			EntityDamageByEntityEvent hit = events.callEvent(new EntityDamageByEntityEvent(p, server.players.get(a[2]), Double.parseDouble(a[3])));
			if (!hit.isCancelled()) {
				server.players.get(a[2]).damage(hit.getDamage(), p);
			}
			break;
		case "wait":
			// Time passes only on a wait line, which runs that many scheduler ticks at once; a
			// real server ticks on its own about twenty times a second.
			for (int tick = Integer.parseInt(a[1]); tick > 0 && !server.stopping; tick--) {
				server.scheduler.tick();
			}
			break;
		case "look":
			p.look();
			break;
		default:
			server.log("Unknown console line: " + line);
		}
	}

	private static Block block(String[] a, int from) {
		return server.world.getBlockAt(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
	}

	private static void chat(CraftPlayer p, String text) {
		if (!text.startsWith("/")) {
			AsyncPlayerChatEvent chat = server.getPluginManager().callEvent(new AsyncPlayerChatEvent(p, text));
			if (!chat.isCancelled()) {
				server.broadcast(String.format(chat.getFormat(), p.getName(), chat.getMessage()));
			}
			return;
		}
		String[] words = text.substring(1).split(" +");
		Command command = server.plugin.isEnabled() ? server.plugin.getCommand(words[0]) : null;
		if (command == null) {
			p.sendMessage("Unknown command");
			return;
		}
		try {
			command.execute(p, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			p.sendMessage("An internal error occurred while attempting to perform this command");
			server.log("Unhandled exception executing command '" + text + "': " + e);
		}
	}
}
