/*
 * Enforces the block rules of a two-team core game and ends the round once a team loses both of
 * its cores. Core and spawn locations are read from config through Main on every event, and each
 * player's team comes from TeamChoose.teams by name. onCoreBreak and onBreak both run for each
 * BlockBreakEvent: onBreak cancels breaks of protected beacons and of blocks near intact cores or
 * spawns, and onCoreBreak records a destroyed enemy core in Main's static flags. When both cores
 * of a team are gone, gameEnd announces the winner, resets every player and counts down to a
 * server shutdown through the shared xp and sched fields.
 */
package de.elrotia.listeners;

import de.elrotia.main.Main;
import de.elrotia.methods.MessageAPI;
import de.elrotia.methods.State;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BlockListener implements Listener{

	public BlockListener(Main plugin) {
		// Registering in the constructor means creating one instance is enough to activate all
		// three handlers, and a second instance would register them twice.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	/**
	 * Seconds left in the restart countdown; gameEnd sets it to 11 and each run of the repeating
	 * task lowers it by one.
	 */
	public static int xp;
	
	/**
	 * Scheduler id of the repeating countdown task started in gameEnd.
	 */
	public static int sched;
	
	/**
	 * Takes the already coloured display name of the winning team, or "Unentschieden" in any
	 * letter case for a draw; only the win branch also sends a chat message besides the title.
	 */
	public static void gameEnd(String team) {		
		xp = 11;	
		if(team.equalsIgnoreCase("Unentschieden")) {
			for(Player all : Bukkit.getOnlinePlayers()) {
				MessageAPI.sendTitle(all, 10, 45, 10, "§7Gleichstand", "§7Kein Team hat das Spiel gewonnen§8.");
			}
		} else {
			for(Player all : Bukkit.getOnlinePlayers()) {
				MessageAPI.sendTitle(all, 10, 45, 10, "§r§l" + team, "§7hat das Spiel gewonnen§8.");
				all.sendMessage(Main.prefix + "§7Das Team §r" + team + " §7hat die Runde gewonnen§8.");
			}
		}
		
		// The delay of 100 ticks, about five seconds at 20 ticks per second, leaves the result on
		// screen before players are moved to the lobby.
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()) {
					// The state change and the MOTD update sit inside the player loop, so they
					// only happen when at least one player is online and are repeated once per
					// player.
					State.setState(State.RESTART);
					((CraftServer) Bukkit.getServer()).getServer().setMotd("RESTARTING;");
					ScoreBoardManager.sendScoreboard(all);		
					// The lobby spawn is read from config again for each player.
					Location spawnlobby = Main.readPlayerSpawnfromConfig("lobby");
					all.teleport(spawnlobby);
					all.setMaxHealth(20);
					all.setHealth(20);
					all.setGameMode(GameMode.ADVENTURE);
					all.getActivePotionEffects().clear();
					all.setLevel(0);
					all.setExp(0);
					
					all.playSound(all.getLocation(), Sound.NOTE_PLING, 3.0f, 2f);
					all.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 28, 1, false, false));
					
					all.getInventory().clear();
					all.getInventory().setHelmet(new ItemStack(Material.AIR));
					all.getInventory().setChestplate(new ItemStack(Material.AIR));
					all.getInventory().setLeggings(new ItemStack(Material.AIR));
					all.getInventory().setBoots(new ItemStack(Material.AIR));
							
					for (PotionEffect effect : all.getActivePotionEffects()) {
					     all.removePotionEffect(effect.getType());
					}
				}
				
				// The countdown starts with no delay and repeats every 20 ticks, roughly once a
				// second; its id is kept in sched.
				sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
					
					@Override
					public void run() {
						// With xp at 11, the first run lowers it and announces 10, the eleventh
						// run announces 0, and the twelfth run finds 0 and shuts the server down,
						// about eleven seconds after the countdown began.
						if(xp > 0) {
							xp--;
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.sendMessage(Main.prefix + "§7Der Server startet in §6" + xp + " §7Sekunden new§8.");
							}
						} else {
							Main.getInstance().getServer().shutdown();
							
							// A second shutdown call is queued 20 ticks later on the same
							// scheduler.
							Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
							    @Override
							    public void run() {
							        Main.getInstance().getServer().shutdown();
							    }
							}, 20);
						}
					}
				}, 0, 20);
				
			}
		}, 100);
	}
			
	/**
	 * Only beacons count. A break is a core kill when the beacon lies within 6 blocks of an enemy
	 * core and the breaker's team matches; the first match in the order B1, B2, R1, R2 decides.
	 * The breaker's name must be in TeamChoose.teams, since its value is dereferenced and this
	 * handler has no catch.
	 */
	@EventHandler
	public void onCoreBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		Block b = e.getBlock();
		
		if(b.getType() == Material.BEACON) {
			Location coreB1 = Main.readCorefromConfig("blue", 1);
			Location coreB2 = Main.readCorefromConfig("blue", 2);
			Location coreR1 = Main.readCorefromConfig("red", 1);
			Location coreR2 = Main.readCorefromConfig("red", 2);
			
			if(b.getLocation().distance(coreB1) <= 6 && TeamChoose.teams.get(p.getName()).equals("red")) {
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.playSound(all.getLocation(), Sound.WITHER_DEATH, 15.0f, 15.0f);
					all.sendMessage(Main.prefix + "§7Der §bBlaue LeftCore §7wurde von §c" + p.getName() + " §7ausgelöscht§8.");
					// The block is set to air and the three flags of the core are set inside the
					// loop, so they repeat per online player with the same result; the breaker is
					// online, so the loop runs at least once.
					e.getBlock().setType(Material.AIR);
					Main.B1isalive = false;
					Main.B1isattacked = false;
					Main.B1isdestroyed = true;
				}
				// The round ends only if the other core of the same team is already marked
				// destroyed, so the second kill calls gameEnd with the attacking team as winner.
				if(Main.B2isdestroyed == true) {
					gameEnd("§cRot");
				}
			} else if(b.getLocation().distance(coreB2) <= 6 && TeamChoose.teams.get(p.getName()).equals("red")) {
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.playSound(all.getLocation(), Sound.WITHER_DEATH, 15.0f, 15.0f);
					all.sendMessage(Main.prefix + "§7Der §bBlaue RightCore §7wurde von §c" + p.getName() + " §7ausgelöscht§8.");
					e.getBlock().setType(Material.AIR);
					Main.B2isalive = false;
					Main.B2isattacked = false;
					Main.B2isdestroyed = true;
					
				}
				if(Main.B1isdestroyed == true) {
					gameEnd("§cRot");
				}
			} else if(b.getLocation().distance(coreR1) <= 6 && TeamChoose.teams.get(p.getName()).equals("blue")) {
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.playSound(all.getLocation(), Sound.WITHER_DEATH, 15.0f, 15.0f);
					all.sendMessage(Main.prefix + "§7Der §cRote LeftCore §7wurde von §b" + p.getName() + " §7ausgelöscht§8.");
					e.getBlock().setType(Material.AIR);
					Main.R1isalive = false;
					Main.R1isattacked = false;
					Main.R1isdestroyed = true;
				}
				if(Main.R2isdestroyed == true) {
					gameEnd("§bBlau");
				}
			} else if(b.getLocation().distance(coreR2) <= 6 && TeamChoose.teams.get(p.getName()).equals("blue")){
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.playSound(all.getLocation(), Sound.WITHER_DEATH, 15.0f, 15.0f);
					all.sendMessage(Main.prefix + "§7Der §cRote RightCore §7wurde von §b" + p.getName() + " §7ausgelöscht§8.");
					e.getBlock().setType(Material.AIR);
					Main.R2isalive = false;
					Main.R2isattacked = false;
					Main.R2isdestroyed = true;
				}
				if(Main.R1isdestroyed == true) {
					gameEnd("§bBlau");
				}
			}
		}
	}
	
	/**
	 * Lets players break enemy cores, protects every other beacon outside creative mode, and stops
	 * non-creative players from breaking other blocks within 6 blocks of an intact core or of
	 * either team spawn.
	 */
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		
		// Any exception, such as a player missing from TeamChoose.teams or a location in another
		// world, where Location.distance throws, is swallowed; the event then keeps whatever
		// cancellation it had at that moment.
		try {
		
		Player p = e.getPlayer();
		Block b = e.getBlock();
		
		Location coreB1 = Main.readCorefromConfig("blue", 1);
		Location coreB2 = Main.readCorefromConfig("blue", 2);
		Location coreR1 = Main.readCorefromConfig("red", 1);
		Location coreR2 = Main.readCorefromConfig("red", 2);
		
		Location spawnR = Main.readPlayerSpawnfromConfig("red");
		Location spawnB = Main.readPlayerSpawnfromConfig("blue");
		
//		brechen
		if(e.getBlock().getType() == Material.BEACON) {
			// enemy cores may be broken; every other beacon is protected
			if(b.getLocation().distance(coreR1) <= 6 && TeamChoose.teams.get(p.getName()).equals("blue")) {
				
			} else if(b.getLocation().distance(coreR2) <= 6 && TeamChoose.teams.get(p.getName()).equals("blue")) {
				
			} else if(b.getLocation().distance(coreB1) <= 6 && TeamChoose.teams.get(p.getName()).equals("red")) {
				
			} else if(b.getLocation().distance(coreB2) <= 6 && TeamChoose.teams.get(p.getName()).equals("red")) {
				
			} else {
				// Creative players may break any beacon, their own cores included.
				if(e.getPlayer().getGameMode() != GameMode.CREATIVE) {
					e.setCancelled(true);
					p.sendMessage(Main.prefix + "§7Du darfst deinen eigenen §6Core §7nicht abbauen§8.");
				} else {
					e.setCancelled(false);
				}
			}
		}
		
		// Core zones are checked before spawns, so a block near an intact core gets the core
		// message; once a core is destroyed its zone is open and the else-if chain stops there
		// without checking the spawns.
		if(p.getGameMode() != GameMode.CREATIVE) {
			if(e.getBlock().getType() != Material.BEACON) {
				if(b.getLocation().distance(coreB1) <= 6) {
					if(Main.B1isdestroyed != true) {
						e.setCancelled(true);
						p.sendMessage(Main.prefix + "§7In der nähe eines Cores dürfen keine Blöcke abgebaut werden§8.");
					}
				} else if(b.getLocation().distance(coreB2) <= 6) {
					if(Main.B2isdestroyed != true) {
						e.setCancelled(true);
						p.sendMessage(Main.prefix + "§7In der nähe eines Cores dürfen keine Blöcke abgebaut werden§8.");
					}
				} else if(b.getLocation().distance(coreR1) <= 6) {
					if(Main.R1isdestroyed != true) {
						e.setCancelled(true);
						p.sendMessage(Main.prefix + "§7In der nähe eines Cores dürfen keine Blöcke abgebaut werden§8.");
					}
				} else if(b.getLocation().distance(coreR2) <= 6) {
					if(Main.R2isdestroyed != true) {
						e.setCancelled(true);
						p.sendMessage(Main.prefix + "§7In der nähe eines Cores dürfen keine Blöcke abgebaut werden§8.");
					}
				} else if(b.getLocation().distance(spawnR) <= 6) {
					e.setCancelled(true);
					p.sendMessage(Main.prefix + "§7In der nähe eines Spawns dürfen keine Blöcke abgebaut werden§8.");
				} else if(b.getLocation().distance(spawnB) <= 6) {
					e.setCancelled(true);
					p.sendMessage(Main.prefix + "§7In der nähe eines Spawns dürfen keine Blöcke abgebaut werden§8.");
				}
			}
		}
		
		} catch (Exception e1) {}
		
	}

	/**
	 * Applies the same zones as onBreak to placed blocks; the first matching zone in the order B1,
	 * B2, R1, R2, red spawn, blue spawn decides, and an exception leaves the event uncancelled.
	 */
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		try {
		Player p = e.getPlayer();
		Block b = e.getBlock();
		
		Location coreB1 = Main.readCorefromConfig("blue", 1);
		Location coreB2 = Main.readCorefromConfig("blue", 2);
		Location coreR1 = Main.readCorefromConfig("red", 1);
		Location coreR2 = Main.readCorefromConfig("red", 2);
		
		Location spawnR = Main.readPlayerSpawnfromConfig("red");
		Location spawnB = Main.readPlayerSpawnfromConfig("blue");
		
		if(p.getGameMode() != GameMode.CREATIVE) {
			if(b.getLocation().distance(coreB1) <= 6) {
				if(Main.B1isdestroyed != true) {
					e.setCancelled(true);
					p.sendMessage(Main.prefix + "§7In der nähe eines Cores dürfen keine Blöcke platziert werden§8.");
				}
			} else if(b.getLocation().distance(coreB2) <= 6) {
				if(Main.B2isdestroyed != true) {
					e.setCancelled(true);
					p.sendMessage(Main.prefix + "§7In der nähe eines Cores dürfen keine Blöcke platziert werden§8.");
				}
			} else if(b.getLocation().distance(coreR1) <= 6) {
				if(Main.R1isdestroyed != true) {
					e.setCancelled(true);
					p.sendMessage(Main.prefix + "§7In der nähe eines Cores dürfen keine Blöcke platziert werden§8.");
				}
			} else if(b.getLocation().distance(coreR2) <= 6) {
				if(Main.R2isdestroyed != true) {
					e.setCancelled(true);
					p.sendMessage(Main.prefix + "§7In der nähe eines Cores dürfen keine Blöcke platziert werden§8.");
				}
			} else if(b.getLocation().distance(spawnR) <= 6) {
				e.setCancelled(true);
				p.sendMessage(Main.prefix + "§7In der nähe eines Spawns dürfen keine Blöcke platziert werden§8.");
			} else if(b.getLocation().distance(spawnB) <= 6) {
				e.setCancelled(true);
				p.sendMessage(Main.prefix + "§7In der nähe eines Spawns dürfen keine Blöcke platziert werden§8.");
			}
		} else {
			// Creative players get the event explicitly uncancelled, which overrides a
			// cancellation set by an earlier handler.
			e.setCancelled(false);
		}
		} catch (Exception e1) {}
	}
}
