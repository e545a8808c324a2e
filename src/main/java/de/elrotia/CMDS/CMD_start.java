/*
 * Handles the start command: a player with the cores.start permission, while more than one player
 * is online and the state is LOBBYPHASE, lowers the shared JoinListener.xp value to 10 and tells
 * all online players the game was started early.
 */
package de.elrotia.CMDS;

import de.elrotia.listeners.JoinListener;
import de.elrotia.main.Main;
import de.elrotia.methods.State;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_start implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("start")) {
			if(p.hasPermission("cores.start")) {
				if(Bukkit.getOnlinePlayers().size() > 1) {
					if(State.getState() ==  State.LOBBYPHASE) {
						// Only a value above 11 is lowered, so 30 becomes 10, while 11 or below is
						// treated as a round already starting and is left unchanged.
						if(JoinListener.xp > 11) {
							JoinListener.xp = 10;
							p.sendMessage(Main.prefix + "§aDu hast das Spiel gestartet!");
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.sendMessage(Main.prefix + "§aDas Spiel wurde vorzeitig gestartet");
							}
						} else {
							p.sendMessage(Main.prefix + "§7Diese Runde startet bereits§8.");
						}
					} else {
						p.sendMessage(Main.prefix + "§7Das Spiel hat bereits begonnen§8.");
					}
				} else {
					p.sendMessage(Main.prefix + "§7Es werden §c4 §7Spieler benötigt, damit du das Spiel starten kannst§8.");
				}
			} else {
				p.sendMessage(Main.prefix + "§7Du kannst mit deinem aktuellen Rang das Spiel nicht starten§8.");
			}
		}
		// Returns false on every path, including a successful start.
		return false;
	}

}
