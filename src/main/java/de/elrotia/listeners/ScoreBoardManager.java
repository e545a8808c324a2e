/*
 * Rebuilds the shared scoreboard and fills its sidebar with core status. sendScoreboard makes a
 * new board on each call and registers name-tag prefix teams chosen by the game State. In the
 * lobby or restart phase these are rank teams taken from PermissionsEx groups; otherwise they are
 * red and blue, taken from TeamChoose.teams. It then puts objective "aaa" in the sidebar and gives
 * that one board to every online player. updateScoreboard writes nine sidebar lines onto a
 * player's current board from the core flags in Main. A new board starts with no scores, so the
 * sidebar stays empty after sendScoreboard until updateScoreboard runs.
 */
package de.elrotia.listeners;

import de.elrotia.main.Main;
import de.elrotia.methods.State;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class ScoreBoardManager implements Listener{



	//Scoreboard
	public static void sendScoreboard(Player player){
		
		// Each call builds the board from scratch, so teams and scores from an earlier call are
		// not carried over, and every online player receives the result, not only the given one.
		Scoreboard board;
		Objective obj;
		
		board = Bukkit.getScoreboardManager().getNewScoreboard();
		
		// A board fresh from getNewScoreboard has no objectives, so the registration branch runs
		// here; the name aaa must match the one updateScoreboard looks up.
		obj = board.getObjective("aaa") != null ? board.getObjective("aaa") : board.registerNewObjective("aaa", "bbb");
		
		
		
		// Lobby and restart phases show rank prefixes; every other state shows team colors.
		if(State.getState() == State.LOBBYPHASE || State.getState() == State.RESTART){
			
			
		Team owner;
		Team admin;
		Team developer;
		Team srmod;
		Team mod;
		Team srsup;
		Team sup;
		Team builder;
		Team yt;
		Team premplus;
		Team prem;
		Team user;
		
		// registerNewTeam throws if the name already exists on the board; because the board is
		// new, the twelve names a to l are free.
		owner = board.registerNewTeam("a");
		admin = board.registerNewTeam("b");
		developer = board.registerNewTeam("c");
		srmod = board.registerNewTeam("d");
		mod = board.registerNewTeam("e");
		srsup = board.registerNewTeam("f");
		sup = board.registerNewTeam("g");
		builder = board.registerNewTeam("h");
		yt = board.registerNewTeam("i");
		premplus = board.registerNewTeam("j");
		prem = board.registerNewTeam("k");
		user = board.registerNewTeam("l");
		
		owner.setPrefix("§4Owner" + " " + "\u00a78\ufffd? \u00a77");
		admin.setPrefix("§4Admin" + " " + "\u00a78\ufffd? \u00a77");
		developer.setPrefix("§bDev" + " " + "\u00a78\ufffd? \u00a77");
		srmod.setPrefix("§9SrMod" + " " + "\u00a78\ufffd? \u00a77");
		mod.setPrefix("§9Mod" + " " + "\u00a78\ufffd? \u00a77");
		srsup.setPrefix("§3SrSup" + " " + "\u00a78\ufffd? \u00a77");
		sup.setPrefix("§3Sup" + " " + "\u00a78\ufffd? \u00a77");
		builder.setPrefix("§2Build" + " " + "\u00a78\ufffd? \u00a77");
		yt.setPrefix("§5YT" + " " + "\u00a78\ufffd? \u00a77");
		premplus.setPrefix("§Prem+" + " " + "\u00a78\ufffd? \u00a77");
		prem.setPrefix("§6Prem" + " " + "\u00a78\ufffd? \u00a77");
		// Players in none of the listed groups get only a gray color code, with no rank text.
		user.setPrefix("§7");
		
		
		// Groups are tested from the top rank down and the first hit wins, so a player in both Mod
		// and Premium joins mod; anyone in none of them lands in user, so each player ends up in
		// exactly one team.
		for(Player all : Bukkit.getOnlinePlayers()){
			if(PermissionsEx.getUser(all).inGroup("Owner") || PermissionsEx.getUser(all).inGroup("Inhaber")){
				
				owner.addPlayer(all);
				
			} else if(PermissionsEx.getUser(all).inGroup("Admin") || PermissionsEx.getUser(all).inGroup("Administrator")){
				
				admin.addPlayer(all);
				
			} else if(PermissionsEx.getUser(all).inGroup("Dev") || PermissionsEx.getUser(all).inGroup("Developer")){
				
				developer.addPlayer(all);
				
			} else if(PermissionsEx.getUser(all).inGroup("SrModerator") || PermissionsEx.getUser(all).inGroup("SrMod")){
				
				srmod.addPlayer(all);
				
			} else if(PermissionsEx.getUser(all).inGroup("Mod") || PermissionsEx.getUser(all).inGroup("Moderator")){
				
				mod.addPlayer(all);
				
			} else if(PermissionsEx.getUser(all).inGroup("SrSup") || PermissionsEx.getUser(all).inGroup("SrSupporter")){
				
				srsup.addPlayer(all);
				
			} else if(PermissionsEx.getUser(all).inGroup("Sup") || PermissionsEx.getUser(all).inGroup("Supporter") || PermissionsEx.getUser(all).inGroup("Supp")){
				
				sup.addPlayer(all);
				
			} else if(PermissionsEx.getUser(all).inGroup("Build") || PermissionsEx.getUser(all).inGroup("Builder")){
				
				builder.addPlayer(all);
				
			}  else if(PermissionsEx.getUser(all).inGroup("YT") || PermissionsEx.getUser(all).inGroup("YouTuber")){
				
				yt.addPlayer(all);
				
			} else if(PermissionsEx.getUser(all).inGroup("Prem+") || PermissionsEx.getUser(all).inGroup("Premium+") || PermissionsEx.getUser(all).inGroup("PremPlus") || PermissionsEx.getUser(all).inGroup("PremiumPlus")){
				
				premplus.addPlayer(all);
				
			} else if(PermissionsEx.getUser(all).inGroup("Prem") || PermissionsEx.getUser(all).inGroup("Premium")){
				
				prem.addPlayer(all);
				
			} else {
				
				user.addPlayer(all);
				
			}
			
			

		}
			
			
			
		} else {
			
			// Outside the lobby and restart phases the name tags show only the team color.
			Team red = board.registerNewTeam("red");
			Team blue = board.registerNewTeam("blue");
			
			red.setPrefix("\u00a7c\u2588 \u00a78\ufffd? \u00a77");
			blue.setPrefix("\u00a7b\u2588 \u00a78\ufffd? \u00a77");
			
			
			for(Player pl : Bukkit.getOnlinePlayers()){
				// Every online player needs an entry in TeamChoose.teams, since the looked-up
				// value is dereferenced directly; a value other than red or blue leaves the player
				// without a team.
				if(TeamChoose.teams.get(pl.getName()).equals("red")){
					red.addPlayer(pl);
				} else if(TeamChoose.teams.get(pl.getName()).equals("blue")){
					blue.addPlayer(pl);
				}
			}
			
		}
		
		obj.setDisplayName("\u00a7b\u2022\u00a73\ufffd? \u00a73Server \u00a78\u258e \u00a77Cores");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);

		// The same board object goes to all online players and replaces the board each had, so
		// later changes to it are seen by everyone.
		for(Player all : Bukkit.getOnlinePlayers()){
			all.setScoreboard(board);
		}
		
		
	}
	
	
	/**
	 * Works on whatever board the player has now; after sendScoreboard that is the shared board,
	 * so one call updates the sidebar for everyone.
	 */
	@SuppressWarnings("deprecation")
	public static void updateScoreboard(Player player){

		if(player.getScoreboard() != null){
			Scoreboard board = player.getScoreboard();
			
			// If the board lacks aaa, it is registered here without a display slot, so the lines
			// are stored but not shown.
			Objective objective = board.getObjective("aaa") != null ? board.getObjective("aaa") : board.registerNewObjective("aaa", "bbb");
			
			// The sidebar sorts lines by score from high to low, so scores 9 down to 1 fix the
			// order from top to bottom. The short color-code entries §1, §0 and §5 act as blank
			// spacer lines and must differ from each other, since one entry name holds only one
			// score.
			objective.getScore("§1").setScore(9);
			objective.getScore("\u00a74\u2022\u00a7c\ufffd? \u00a7cTeam Rot").setScore(8);
			
			// Each core has three entries that differ only in their leading color code; the one
			// for the current state gets the score and the other two are reset, so one line sits
			// at that position. Alive is checked before attacked, and attacked before destroyed;
			// if all three flags are false, nothing changes and the previous line stays.
			if(Main.R1isalive){
				
				objective.getScore("\u00a7a\ufffd?\ufffd \u00a78\u258e \u00a7cLeftCore").setScore(7);
				objective.getScoreboard().resetScores("\u00a76\ufffd?\ufffd \u00a78\u258e \u00a7cLeftCore");
				objective.getScoreboard().resetScores("\u00a77\ufffd?\ufffd \u00a78\u258e \u00a7cLeftCore");
				
			}else if(Main.R1isattacked){
				
				objective.getScore("\u00a76\ufffd?\ufffd \u00a78\u258e \u00a7cLeftCore").setScore(7);
				objective.getScoreboard().resetScores("\u00a7a\ufffd?\ufffd \u00a78\u258e \u00a7cLeftCore");
				objective.getScoreboard().resetScores("\u00a77\ufffd?\ufffd \u00a78\u258e \u00a7cLeftCore");
				
			}else if(Main.R1isdestroyed){
				
				objective.getScore("\u00a77\ufffd?\ufffd \u00a78\u258e \u00a7cLeftCore").setScore(7);
				objective.getScoreboard().resetScores("\u00a76\ufffd?\ufffd \u00a78\u258e \u00a7cLeftCore");
				objective.getScoreboard().resetScores("\u00a7a\ufffd?\ufffd \u00a78\u258e \u00a7cLeftCore");
				
			}
			
			if(Main.R2isalive){
				
				objective.getScore("\u00a7a\ufffd?\ufffd \u00a78\u258e \u00a7cRightCore").setScore(6);
				objective.getScoreboard().resetScores("\u00a76\ufffd?\ufffd \u00a78\u258e \u00a7cRightCore");
				objective.getScoreboard().resetScores("\u00a77\ufffd?\ufffd \u00a78\u258e \u00a7cRightCore");
			}else if(Main.R2isattacked){
				
				objective.getScore("\u00a76\ufffd?\ufffd \u00a78\u258e \u00a7cRightCore").setScore(6);
				objective.getScoreboard().resetScores("\u00a7a\ufffd?\ufffd \u00a78\u258e \u00a7cRightCore");
				objective.getScoreboard().resetScores("\u00a77\ufffd?\ufffd \u00a78\u258e \u00a7cRightCore");
				
			}else if(Main.R2isdestroyed){
				
				objective.getScore("\u00a77\ufffd?\ufffd \u00a78\u258e \u00a7cRightCore").setScore(6);
				objective.getScoreboard().resetScores("\u00a76\ufffd?\ufffd \u00a78\u258e \u00a7cRightCore");
				objective.getScoreboard().resetScores("\u00a7a\ufffd?\ufffd \u00a78\u258e \u00a7cRightCore");
			}
			
			objective.getScore("§0").setScore(5);
			
			// Blue team header at score 4, followed by its two cores at scores 3 and 2, using the
			// same pattern as the red cores.
			objective.getScore("\u00a73\u2022\u00a7b\ufffd? \u00a7bTeam Blau").setScore(4);
			
			if(Main.B1isalive){
				
				objective.getScore("\u00a7a\ufffd?\ufffd \u00a78\u258e \u00a7bLeftCore").setScore(3);
				objective.getScoreboard().resetScores("\u00a76\ufffd?\ufffd \u00a78\u258e \u00a7bLeftCore");
				objective.getScoreboard().resetScores("\u00a77\ufffd?\ufffd \u00a78\u258e \u00a7bLeftCore");
				
			}else if (Main.B1isattacked){
				
				objective.getScore("\u00a76\ufffd?\ufffd \u00a78\u258e \u00a7bLeftCore").setScore(3);
				objective.getScoreboard().resetScores("\u00a7a\ufffd?\ufffd \u00a78\u258e \u00a7bLeftCore");
				objective.getScoreboard().resetScores("\u00a77\ufffd?\ufffd \u00a78\u258e \u00a7bLeftCore");
				
			}else if(Main.B1isdestroyed){
				
				objective.getScore("\u00a77\ufffd?\ufffd \u00a78\u258e \u00a7bLeftCore").setScore(3);
				objective.getScoreboard().resetScores("\u00a76\ufffd?\ufffd \u00a78\u258e \u00a7bLeftCore");
				objective.getScoreboard().resetScores("\u00a7a\ufffd?\ufffd \u00a78\u258e \u00a7bLeftCore");
				
			}else if(Main.B1isalive && Main.B1isattacked){
				
				objective.getScore("\u00a77\ufffd?\ufffd \u00a78\u258e \u00a7bLeftCore").setScore(3);
				objective.getScoreboard().resetScores("\u00a76\ufffd?\ufffd \u00a78\u258e \u00a7bLeftCore");
				objective.getScoreboard().resetScores("\u00a7a\ufffd?\ufffd \u00a78\u258e \u00a7bLeftCore");
			}
			
			if(Main.B2isalive){
				
				objective.getScore("\u00a7a\ufffd?\ufffd \u00a78\u258e \u00a7bRightCore").setScore(2);
				objective.getScoreboard().resetScores("\u00a76\ufffd?\ufffd \u00a78\u258e \u00a7bRightCore");
				objective.getScoreboard().resetScores("\u00a77\ufffd?\ufffd \u00a78\u258e \u00a7bRightCore");
			}else if(Main.B2isattacked){
				
				objective.getScore("\u00a76\ufffd?\ufffd \u00a78\u258e \u00a7bRightCore").setScore(2);
				objective.getScoreboard().resetScores("\u00a7a\ufffd?\ufffd \u00a78\u258e \u00a7bRightCore");
				objective.getScoreboard().resetScores("\u00a77\ufffd?\ufffd \u00a78\u258e \u00a7bRightCore");
				
			}else if(Main.B2isdestroyed){
				
				objective.getScore("\u00a77\ufffd?\ufffd \u00a78\u258e \u00a7bRightCore").setScore(2);
				objective.getScoreboard().resetScores("\u00a76\ufffd?\ufffd \u00a78\u258e \u00a7bRightCore");
				objective.getScoreboard().resetScores("\u00a7a\ufffd?\ufffd \u00a78\u258e \u00a7bRightCore");
			}
			
			objective.getScore("§5").setScore(1);
		}
	}
}
