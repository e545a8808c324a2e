/*
 * Announces each player death to all online players, naming the killer when there is one, and
 * during INGAME sends a respawning player to their team's spawn. The constructor registers the
 * listener itself, so constructing it is enough.
 */
package de.elrotia.listeners;

import de.elrotia.main.Main;
import de.elrotia.methods.State;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class DeathListener implements Listener{

	public DeathListener(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		Player killer = p.getKiller();
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			if(killer != null) {
				all.sendMessage(Main.prefix + "§e" + p.getName() + " §7wurde von §e" + killer.getName() + " §7getötet§8.");
			} else {
				all.sendMessage(Main.prefix + "§e" + p.getName() + " §7ist gestorben§8.");
			}
		}
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		if(State.getState() == State.INGAME) {
			// The team string from TeamChoose.teams, red or blue after startGame, is the key of
			// the spawn read from the config.
			e.setRespawnLocation(Main.readPlayerSpawnfromConfig(TeamChoose.teams.get(e.getPlayer().getName())));
		}
	}
}
