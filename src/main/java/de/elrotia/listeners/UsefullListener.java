/*
 * Marks a team's core as under attack and warns that team when a player of the other team starts
 * digging a beacon near the core. The constructor registers the listener. Each handler call
 * measures the beacon's distance to the four cores read from the config and writes the matching
 * flags in Main's shared static fields.
 */
package de.elrotia.listeners;

import de.elrotia.main.Main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDamageEvent;

public class UsefullListener implements Listener{

	public UsefullListener(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onCoreDamage(BlockDamageEvent e) {
		Player p = e.getPlayer();
		Block b = e.getBlock();
		
		if(b.getType() == Material.BEACON) {
			// Cores are tried in the order blue 1, blue 2, red 1, red 2, and only the first match
			// fires. A match needs a core that is not destroyed, lies within 6 blocks of its
			// configured spot and is dug by the other team. For example, a red player digging 3
			// blocks from blue core 1 sets B1isalive to false and B1isattacked to true.
			if(!Main.B1isdestroyed && b.getLocation().distance(Main.readCorefromConfig("blue", 1)) <= 6 && TeamChoose.teams.get(p.getName()).equals("red")) {
				Main.B1isalive = false;
				Main.B1isattacked = true;
				warnTeam(TeamChoose.teamblue, "§bLeftCore");
			} else if(!Main.B2isdestroyed && b.getLocation().distance(Main.readCorefromConfig("blue", 2)) <= 6 && TeamChoose.teams.get(p.getName()).equals("red")) {
				Main.B2isalive = false;
				Main.B2isattacked = true;
				warnTeam(TeamChoose.teamblue, "§bRightCore");
			} else if(!Main.R1isdestroyed && b.getLocation().distance(Main.readCorefromConfig("red", 1)) <= 6 && TeamChoose.teams.get(p.getName()).equals("blue")) {
				Main.R1isalive = false;
				Main.R1isattacked = true;
				warnTeam(TeamChoose.teamred, "§cLeftCore");
			} else if(!Main.R2isdestroyed && b.getLocation().distance(Main.readCorefromConfig("red", 2)) <= 6 && TeamChoose.teams.get(p.getName()).equals("blue")) {
				Main.R2isalive = false;
				Main.R2isattacked = true;
				warnTeam(TeamChoose.teamred, "§cRightCore");
			}
		}
	}
	
	private void warnTeam(ArrayList<Player> team, String core) {
		for(Player all : team) {
			all.sendMessage(Main.prefix + "§7Euer " + core + " §7wird angegriffen§8.");
		}
	}
}
