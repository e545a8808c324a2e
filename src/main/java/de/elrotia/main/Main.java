/*
 * Sets up and configures a two-team core plugin for a Bukkit server. On enable it reads the
 * prefix, creates spawns.yml if needed, and stops early if the map name is still the default.
 * Otherwise it publishes the static instance, registers listeners and the start command, sets the
 * lobby state and adjusts every loaded world. Admins use /cores to write team spawns and core
 * blocks into customConfig, which is saved to spawns.yml. The static readers later turn those
 * entries back into Locations through getInstance.
 */
package de.elrotia.main;

import de.elrotia.CMDS.CMD_start;
import de.elrotia.listeners.BlockListener;
import de.elrotia.listeners.Chat;
import de.elrotia.listeners.DeathListener;
import de.elrotia.listeners.EntityDamageByEntityListener;
import de.elrotia.listeners.JoinListener;
import de.elrotia.listeners.QuitListener;
import de.elrotia.listeners.ScoreBoardManager;
import de.elrotia.listeners.TeamChoose;
import de.elrotia.listeners.UsefullListener;
import de.elrotia.methods.State;
import de.elrotia.methods.files;

import java.io.File;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public HashMap<String, TeamChoose> TeamChoose = new HashMap<String, TeamChoose>();
	public HashMap<String, String> team = new HashMap<String, String>();
	/**
	 * Static so other classes can read and change them without holding the plugin; nothing in this
	 * class changes them after these initial values.
	 */
	public static boolean B1isalive = true;
	public static boolean B2isalive = true;
	public static boolean B1isattacked = false;
	public static boolean B2isattacked = false;

	public static boolean B1isdestroyed = false;
	public static boolean B2isdestroyed = false;

	
	public static boolean R1isalive = true;
	public static boolean R2isalive = true;
	public static boolean R1isattacked = false;
	public static boolean R2isattacked = false;

	public static boolean R1isdestroyed = false;
	public static boolean R2isdestroyed = false;
	
	/**
	 * Uses section-sign colour codes directly and is only used for console output here, while
	 * player messages use prefix.
	 */
	public static String CMDprefix = "§8[§3Cores§8] §7";
	
	/**
	 * Null until onEnable translates the ampersand colour codes from the Prefix entry of
	 * config.yml.
	 */
	public static String prefix;
	
	/**
	 * Both paths are relative to the server's working directory, and File treats the doubled
	 * separator as one. These initializers run when the plugin object is built, before onEnable,
	 * so customConfig holds whatever spawns.yml contained at that moment, or nothing if it was
	 * absent.
	 */
	File spawnYml = new File("plugins//Cores//spawns.yml");
	public FileConfiguration customConfig = YamlConfiguration.loadConfiguration(spawnYml);
	File file = new File("plugins//Cores//config.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public void onEnable(){
		
		PluginDescriptionFile pdf = this.getDescription();
		
		prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
		
		// Writes the current, here empty, customConfig so spawns.yml exists on disk before any
		// command saves to it.
		if (!spawnYml.exists()) {
			files.savespawnYml(customConfig, spawnYml);
		}
		
		// Copies the bundled defaults and writes config.yml only if it does not exist yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		
		// The default map value means the config has not been filled in yet
		if (this.getConfig().getString("Map").equals("Trage hier den Mapnamen ein")) {
			Bukkit.getConsoleSender().sendMessage("§8");
			Bukkit.getConsoleSender().sendMessage(CMDprefix + "§7Cores konnte aufgrund fehlender Informationen nicht aktiviert werden§8.");
			Bukkit.getConsoleSender().sendMessage(CMDprefix + "§7Trage bitte den Mapnamen in der 'config.yml' ein§8.");
			Bukkit.getConsoleSender().sendMessage(CMDprefix + "§7Minecraft " + pdf.getName() + " Plugin with the version " + pdf.getVersion() + " by Plugindev");
			Bukkit.getConsoleSender().sendMessage("§8");
			// Returning after disabling skips everything below, so no listeners are registered and
			// instance stays null.
			Bukkit.getServer().getPluginManager().disablePlugin(this);
			return;
		}
		
		
        ((CraftServer) Bukkit.getServer()).getServer().setMotd("LOBBY;");

		Bukkit.getConsoleSender().sendMessage("§8");
		Bukkit.getConsoleSender().sendMessage(CMDprefix + "§2Das Plugin " + pdf.getName() + " wurde erfolgreich aktiviert§8.");
		Bukkit.getConsoleSender().sendMessage(CMDprefix + "§7Aktivierungs-Key§8: §7ACTIVATION_KEY_PLACEHOLDER§8.");
		Bukkit.getConsoleSender().sendMessage(CMDprefix + "§7Minecraft " + pdf.getName() + " Plugin with the version " + pdf.getVersion() + " by Plugindev");
		Bukkit.getConsoleSender().sendMessage("§8");
		
		// Assigned before the listeners are constructed, so anything they call through getInstance
		// or the static readers finds the plugin.
		instance = this;
		
		Bukkit.getPluginManager().registerEvents(new ScoreBoardManager(), this);
		Bukkit.getPluginManager().registerEvents(new QuitListener(), this);
		Bukkit.getPluginManager().registerEvents(new Chat(), this);
		Bukkit.getPluginManager().registerEvents(new JoinListener(), this);
		Bukkit.getPluginManager().registerEvents(new EntityDamageByEntityListener(), this);

		// Each of these receives the plugin in its constructor instead of being registered here.
		new TeamChoose(this);
		new BlockListener(this);
		new UsefullListener(this);
		new DeathListener(this);
		
		// getCommand returns null for commands not declared in plugin.yml, so start must be
		// declared there.
		getCommand("start").setExecutor(new CMD_start());
	
		
		State.setState(State.LOBBYPHASE);
		
		// Only covers worlds loaded at enable time. With the daylight cycle off, time 5000 stays
		// fixed.
		for (final World world : Bukkit.getWorlds()) {
			world.setGameRuleValue("showDeathMessages", "false");
        	world.setGameRuleValue("keepInventory", "true");
        	world.setGameRuleValue("doMobSpawning", "false");
    		world.setGameRuleValue("doDaylightCycle", "false");
    		world.setTime(5000L);
		}
		
	}	
	
	/**
	 * Shared handle for static code; getInstance returns it.
	 */
	public static Main instance;
	
	public static int xp;
	
	/**
	 * Builds keys such as cores.core.red.2.X for team red, core 2. A missing number reads as 0.0,
	 * and the world is looked up by its stored name, so it must be loaded.
	 */
	public static Location readCorefromConfig(String team, int corenr) {
		double x = Main.getInstance().customConfig.getDouble("cores.core." + team + "." + corenr + ".X");
		double y = Main.getInstance().customConfig.getDouble("cores.core." + team + "." + corenr + ".Y");
		double z = Main.getInstance().customConfig.getDouble("cores.core." + team + "." + corenr + ".Z");
		String w = Main.getInstance().customConfig.getString("cores.core." + team + "." + corenr + ".World");
		World world = Bukkit.getWorld(w); 
		return new Location(world, x, y, z);
		
	}
	
	/**
	 * Same pattern as the core reader under cores.spawn.<team>, plus yaw and pitch stored as
	 * doubles and narrowed back to float.
	 */
	public static Location readPlayerSpawnfromConfig(String team) {
		double x = Main.getInstance().customConfig.getDouble("cores.spawn." + team + ".X");
		double y = Main.getInstance().customConfig.getDouble("cores.spawn." + team + ".Y");
		double z = Main.getInstance().customConfig.getDouble("cores.spawn." + team + ".Z");
		String w = Main.getInstance().customConfig.getString("cores.spawn." + team + ".World");
		float yaw = (float) Main.getInstance().customConfig.getDouble("cores.spawn." + team + ".Yaw");
		float pitch = (float) Main.getInstance().customConfig.getDouble("cores.spawn." + team + ".Pitch");
		
		World world = Bukkit.getWorld(w); 
		return new Location(world, x, y, z, yaw, pitch);
		
	}
	
	/**
	 * Handles /cores only; start goes to CMD_start. With no arguments admins get the help text and
	 * others a credit line. With arguments, players without cores.admin get no reply. Always
	 * returns true, so Bukkit never prints the usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String Label , String[] args) {
		Player p = (Player) sender;
		
		
		if (cmd.getName().equalsIgnoreCase("cores")) {
			if (args.length == 0) {
				if (p.hasPermission("cores.admin")) {
					p.sendMessage(prefix + "§7Befehle für das §b•§3\ufffd? §3Cores §7Plugin§8:");
					p.sendMessage(prefix + "§8§m--------------------------------");
					p.sendMessage(prefix + "§7/cores setspawn [red/blue/lobby]");
					p.sendMessage(prefix + "§7/cores setcore [red/blue] [1/2]");
					p.sendMessage(prefix + "§7(Nr.1 = Links | Nr.2 = Rechts)");
					p.sendMessage(prefix + "§7Achte auf Groß- und Kleinschreibung.");
					p.sendMessage(prefix + "§8§m--------------------------------");
				} else {
					p.sendMessage(prefix + "§7Dieses Plugin §7(§b•§3\ufffd? §3Cores§7) §7wurde von §6Plugindev §7programmiert§8.");
				}
			}
			if (args.length >= 1 && p.hasPermission("cores.admin")) {
				
			if (args[0].equalsIgnoreCase("setspawn")) {
				// The team is matched ignoring case but written into the key as typed, so "Red"
				// creates cores.spawn.Red, separate from cores.spawn.red that the reader uses for
				// "red".
				if (args[1].equalsIgnoreCase("red") || args[1].equalsIgnoreCase("blue") || args[1].equalsIgnoreCase("lobby")) {
					double x = p.getLocation().getX();
					double y = p.getLocation().getY();
					double z = p.getLocation().getZ();
					String w = p.getWorld().getName();
					float yaw = p.getLocation().getYaw();
					float pitch = p.getLocation().getPitch();
					// Stores the player's exact fractional position and view direction, so
					// teleporting there restores both.
					customConfig.set("cores.spawn." + args[1] + ".X", x);
					customConfig.set("cores.spawn." + args[1] + ".Y", y);
					customConfig.set("cores.spawn." + args[1] + ".Z", z);
					customConfig.set("cores.spawn." + args[1] + ".World", w);

					customConfig.set("cores.spawn." + args[1] + ".Yaw", yaw);
					customConfig.set("cores.spawn." + args[1] + ".Pitch", pitch);
					// Saved at once so the entry survives a restart.
					files.savespawnYml(customConfig, spawnYml);
					p.sendMessage(prefix + "§7Du den Spawn für §e" + args[1] + " §7erfolgreich gesetzt§8.");
				}else { p.sendMessage(prefix + "§7Es gibt §ckeinen §7Spawn mit diesem Namen§8."); }
			} else if (args[0].equalsIgnoreCase("setcore")) {
				if (args[1].equalsIgnoreCase("red") || args[1].equalsIgnoreCase("blue")) {
					int i = Integer.parseInt(args[2]);
					// Only cores 1 and 2 exist, matching the left and right numbering in the help
					// text.
					if (i == 1 || i == 2) {
						// The core is the block the player is standing on
						Block b = p.getLocation().subtract(0D, 1D, 0D).getBlock();
						// Block coordinates are whole numbers stored as doubles. For example,
						// standing at x 10.7 and y 64.0 gives the block at x 10 and y 63.
						double x = b.getX();
						double y = b.getY();
						double z = b.getZ();
						String w = b.getWorld().getName();
						customConfig.set("cores.core." + args[1] + "." + i + ".X", x);
						customConfig.set("cores.core." + args[1] + "." + i + ".Y", y);
						customConfig.set("cores.core." + args[1] + "." + i + ".Z", z);
						customConfig.set("cores.core." + args[1] + "." + i + ".World", w);
						files.savespawnYml(customConfig, spawnYml);
						p.sendMessage(prefix + "§7Du hast den §6" + i + "§8. §7Core für §6" + args[1] + " §7erfolgreich gesetzt§8.");
					}else { p.sendMessage(prefix + "§7Die Zahl §e" + args[2] + " §7ist kein gültiger Wert§8."); }
				}else { p.sendMessage(prefix + "§7Diese Team exestiert nicht§8."); }
			}
		}
		}
		return true;
	}

	
	/**
	 * Returns null before onEnable assigns instance or after an early disable.
	 */
	public static Main getInstance() {
		return instance;
	}
	
	
}
