/*
 * On each quit, removes the player from the team map, both lore lists and both team sets; then,
 * during INGAME, an empty team ends the game through BlockListener.gameEnd, as a draw when both
 * are empty, otherwise as a win for the other side.
 */
package de.elrotia.listeners;

import de.elrotia.main.Main;
import de.elrotia.methods.State;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener{

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		e.setQuitMessage(Main.prefix + "§7Der Spieler §e" + p.getName() + " §7hat das Spiel verlassen§8.");
		
		TeamChoose.teams.remove(p.getName());
		TeamChoose.loreRed.remove("§8» §c" + p.getName());
		TeamChoose.loreBlue.remove("§8» §b" + p.getName());
		TeamChoose.teamred.remove(p);
		TeamChoose.teamblue.remove(p);
		
		if(State.getState() == State.INGAME) {
			if(TeamChoose.teamred.isEmpty() && TeamChoose.teamblue.isEmpty()) {
				BlockListener.gameEnd("Unentschieden");
			} else if(TeamChoose.teamred.isEmpty()) {
				BlockListener.gameEnd("§bBlau");
			} else if(TeamChoose.teamblue.isEmpty()) {
				BlockListener.gameEnd("§cRot");
			}
		}
	}
}
