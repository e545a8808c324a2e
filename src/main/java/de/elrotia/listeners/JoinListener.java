/*
 * Runs the lobby and the game start: a player joining in LOBBYPHASE gets an empty team entry,
 * adventure mode, the scoreboard and the lobby spawn, and the join that brings two players online
 * starts a one-second countdown. When it ends, startGame sets INGAME, fills in teams, sends
 * everyone to their team spawn and refreshes scoreboards every second.
 */
package de.elrotia.listeners;

import de.elrotia.main.Main;
import de.elrotia.methods.State;

import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener{

	public static int xp = 60;
	
	/**
	 * Task id of the countdown, or -1 before any countdown is started; it is checked on join so a
	 * later join does not schedule a second one.
	 */
	public static int sched = -1;
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		if(State.getState() == State.LOBBYPHASE) {
			TeamChoose.teams.put(p.getName(), "");
			e.setJoinMessage(Main.prefix + "§7Der Spieler §e" + p.getName() + " §7hat das Spiel betreten§8.");
			p.setGameMode(GameMode.ADVENTURE);
			ScoreBoardManager.sendScoreboard(p);
			
			if(Bukkit.getOnlinePlayers().size() >= 2 && sched == -1) {
				startCountdown();
			}
			
			p.teleport(Main.readPlayerSpawnfromConfig("lobby"));
		}
	}
	
	private static void startCountdown() {
		sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.setLevel(xp);
					if(xp == 60 || xp == 30 || xp == 10 || (xp <= 5 && xp >= 1)) {
						all.sendMessage(Main.prefix + "§7Das Spiel startet in §6" + xp + " §7Sekunden§8.");
					}
				}
				// At zero the count restarts from 60 while fewer than two players are online;
				// otherwise the task cancels itself and starts the game.
				if(xp > 0) {
					xp--;
				} else if(Bukkit.getOnlinePlayers().size() < 2) {
					xp = 60;
				} else {
					Bukkit.getScheduler().cancelTask(sched);
					startGame();
				}
			}
		}, 0, 20);
	}
	
	private static void startGame() {
		State.setState(State.INGAME);
		((CraftServer) Bukkit.getServer()).getServer().setMotd("INGAME;");
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			String team = TeamChoose.teams.get(all.getName());
			if(team.equals("")) {
				// An unassigned player joins the team with fewer entries in the map, red on a tie:
				// red 2 and blue 1 sends them to blue.
				team = Collections.frequency(TeamChoose.teams.values(), "red") <= Collections.frequency(TeamChoose.teams.values(), "blue") ? "red" : "blue";
				TeamChoose.teams.put(all.getName(), team);
			}
			if(team.equals("red")) {
				TeamChoose.teamred.add(all);
			} else {
				TeamChoose.teamblue.add(all);
			}
			all.getInventory().clear();
			all.setGameMode(GameMode.SURVIVAL);
			all.teleport(Main.readPlayerSpawnfromConfig(team));
			ScoreBoardManager.sendScoreboard(all);
		}
		
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				if(State.getState() == State.INGAME) {
					for(Player all : Bukkit.getOnlinePlayers()) {
						ScoreBoardManager.updateScoreboard(all);
					}
				}
			}
		}, 0, 20);
	}
}
