/*
 * Formats player chat for a team game according to the current game state. While the state is
 * INGAME, the normal chat is cancelled and each message is sent by hand: a message starting with
 * "@a" goes to every online player, and any other message goes only to the sender's team. The name
 * colour comes from the sender's entry in TeamChoose.teams. In the lobby and restart states, the
 * chat format instead gets a rank prefix chosen from the sender's PermissionsEx groups. Both
 * handlers receive every chat event, and the game state decides which one acts.
 */
package de.elrotia.listeners;

import de.elrotia.methods.State;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Chat implements Listener{
	
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		if(State.getState() == State.INGAME) {
		Player player = e.getPlayer();
			String message = e.getMessage();
			// Cancelling stops the default broadcast, so recipients get the text only through the
			// sendMessage calls below.
			e.setCancelled(true);
		if(State.getState() != State.INGAME) return;
		// The prefix check ignores case, but the replace calls strip "@a" and "@A" anywhere in the
		// text, so "@a hi @a" is sent as " hi ".
		if(message.toLowerCase().startsWith("@a")) {
		for(Player a : Bukkit.getOnlinePlayers()) {
			// A red sender is shown in §c and a blue sender in §b; if the team value is neither,
			// nothing is sent.
			if(TeamChoose.teams.get(player.getName()).equals("red")) { 					
		a.sendMessage("§aAlle §8▎ §c" + player.getName() + " §7» §f" + message.replace("@a", "").replace("@A", ""));
	}else if(TeamChoose.teams.get(player.getName()).equals("blue")) { 					
		a.sendMessage("§aAlle §8▎ §b" + player.getName() + " §7» §f" + message.replace("@a", "").replace("@A", ""));
	}
		
		}
	}else {
		
	// Team chat recipients are taken from TeamChoose.getTeamArray for the sender.
	for(Player a : TeamChoose.getTeamArray(e.getPlayer())) {
		
		if(TeamChoose.teams.get(player.getName()).equals("red")) { 					
	a.sendMessage("§7§aTeam §8▎ §c" + player.getName() + "§8 » §f" + message.replace("@a", "").replace("@A", ""));
}else if(TeamChoose.teams.get(player.getName()).equals("blue")) { 					
	a.sendMessage("§aTeam §8▎ §b" + player.getName() + "§8 » §f" + message.replace("@a", "").replace("@A", ""));
}
}
}
}
	}
	
	

	@EventHandler
	public void onLobbyChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();

		if(State.getState()==State.LOBBYPHASE || State.getState() == State.RESTART) {

			// setFormat reads its argument as a format pattern, so each % is doubled to print
			// literally; "100%" becomes "100%%" and shows as "100%".
			String msg = e.getMessage().replaceAll("%", "%%");

			// Groups are tested top to bottom and the first match wins, so a player in both Admin
			// and Mod gets the Admin prefix.
			if(PermissionsEx.getUser(p).inGroup("Inhaber") ||
					PermissionsEx.getUser(p).inGroup("Owner")) {
		
				e.setFormat(	
						"§4§lOwner §8\ufffd? §7" + p.getName() + " §8» §7" + msg);

			}else 
				if(PermissionsEx.getUser(p).inGroup("Administrator")||
						PermissionsEx.getUser(p).inGroup("Admin")) {

					e.setFormat(	
							"§c§lAdmin §8\ufffd? §7" + p.getName() + " §8» §7" + msg);
			}else 
				if(PermissionsEx.getUser(p).inGroup("Developer") ||
						PermissionsEx.getUser(p).inGroup("Dev")) {
					e.setFormat(
							"§b§lDeveloper §8\ufffd? §7" + p.getName() + " §8» §7" + msg);

				}else 
					if(PermissionsEx.getUser(p).inGroup("SrModerator") ||
							PermissionsEx.getUser(p).inGroup("SrMod")) {	
						e.setFormat(	
								"§9§lSrModerator §8\ufffd? §7" + p.getName() + " §8» §7" + msg);

					}else 
						if(PermissionsEx.getUser(p).inGroup("Moderator") ||
								PermissionsEx.getUser(p).inGroup("Mod")) {
							e.setFormat(
									"§9§lModerator §8\ufffd? §7" + p.getName() + " §8» §7" + msg);
		
						}else 
	if(PermissionsEx.getUser(p).inGroup("Supporter") ||
			PermissionsEx.getUser(p).inGroup("Sup") || PermissionsEx.getUser(p).inGroup("Supp")) {
		e.setFormat(
				"§3§lSupporter §8\ufffd? §7" + p.getName() + " §8» §7" + msg);

	}else 
	if(PermissionsEx.getUser(p).inGroup("Builder") ||
			PermissionsEx.getUser(p).inGroup("Build")) {
		e.setFormat(
				"§e§lBuilder §8\ufffd? §7" + p.getName() + " §8» §7" + msg);
	
	}else 	
		if(PermissionsEx.getUser(p).inGroup("YouTuber") ||
				PermissionsEx.getUser(p).inGroup("YT")) {
		
			e.setFormat(	
					"§5YouTuber §8\ufffd? §7" + p.getName() + " §8» §7" + msg);
	}else 	
			if(PermissionsEx.getUser(p).inGroup("Premium+") ||
					PermissionsEx.getUser(p).inGroup(	"PremiumPlus") ||
					PermissionsEx.getUser(p).inGroup(	"Premium+") ||
					PermissionsEx.getUser(p).inGroup(	"Prem+")
					) {
		
				e.setFormat(	
						"§5JrYouTuber §8\ufffd? §7" + p.getName() + " §8» §7" + msg);
		}else 	
				if(PermissionsEx.getUser(p).inGroup("Premium") ||
						PermissionsEx.getUser(p).inGroup("Prem")) {
				
				e.setFormat(	"§6Gold §8\ufffd? §7" + p.getName() + " §8» §7" + msg);
		}else {
					// A player in none of the listed groups gets only a grey name.
					e.setFormat("§7" + p.getName() + " §8» §7" + msg);
		}
				
				
				
		}
	}
}
