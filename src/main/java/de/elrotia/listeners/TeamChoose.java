/*
 * Runs the lobby team selection for the red and blue teams. Joining clears the inventory and puts
 * a named beacon in slot 0. Right-clicking the beacon in the lobby phase opens a nine-slot menu
 * with red wool in slot 0 and blue wool in slot 8. A click on either records the choice in teams,
 * keyed by player name, and adds the name to that team's lore list. That list both shows the
 * members on the wool and caps the team size.
 */
package de.elrotia.listeners;

import de.elrotia.main.Main;
import de.elrotia.methods.State;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TeamChoose implements Listener {

	/**
	 * Registers itself with the plugin manager, so constructing it is enough to receive events;
	 * each extra instance would handle every event again.
	 */
	public TeamChoose(Main plugin){
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	/**
	 * Maps a player name to red or blue; the click handler and the lookups below expect the player
	 * to have an entry.
	 */
	public static HashMap<String, String> teams = new HashMap<>();
	
	public static ArrayList<Player> teamred = new ArrayList<>();
	public static ArrayList<Player> teamblue = new ArrayList<>();
	
	/**
	 * Entries are a dark arrow prefix plus the name, and removal needs exactly the same string, so
	 * the format used in add and remove must stay the same.
	 */
	public static ArrayList<String> loreRed = new ArrayList<>();
	public static ArrayList<String> loreBlue = new ArrayList<>();
	
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		
		// Item erstellen
		ItemStack beacon = new ItemStack(Material.BEACON);
		ItemMeta bm = beacon.getItemMeta();
		bm.setDisplayName("\u00a7b\u2022\u00a73\ufffd? \u00a73Team ausw\u00e4hlen \u00a78\u258e \u00a77Rechtsklick");
		beacon.setItemMeta(bm);

		// Spieler Inventar clearen
		p.getInventory().clear();

		// Item geben
		p.getInventory().setItem(0, beacon);

	}
	
	
	@EventHandler
	public void oninter(PlayerInteractEvent e){

		final Player p = e.getPlayer();

		// If the hand is empty, getItem() returns null; the resulting exception is caught and
		// ignored, so nothing opens.
		try {
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(State.getState() == State.LOBBYPHASE){
				if(e.getItem().getType() == Material.BEACON){
					
					Inventory inv = Bukkit.createInventory(null, 9, "\u00a7b\u2022\u00a73\ufffd? \u00a73Cores \u00a78\u258e \u00a77Teamauswahl");

					ItemStack red = new ItemStack(Material.WOOL, 1, DyeColor.RED.getWoolData());
					ItemMeta redmeta = red.getItemMeta();
					redmeta.setDisplayName("\u00a74\u2022\u00a7c\ufffd? \u00a7cTeam Rot");
					// The menu is built fresh on each open, so the lore shows the members at that
					// moment.
					redmeta.setLore(loreRed);
					red.setItemMeta(redmeta);

					ItemStack blue = new ItemStack(Material.WOOL, 1, DyeColor.BLUE.getWoolData());
					ItemMeta bluemeta = blue.getItemMeta();
					bluemeta.setDisplayName("\u00a73\u2022\u00a7b\ufffd? \u00a7bTeam Blau");
					bluemeta.setLore(loreBlue);
					blue.setItemMeta(bluemeta);

					inv.setItem(0, red);
					inv.setItem(8, blue);

					p.openInventory(inv);
					
				}
			}
		}
		} catch (Exception e2){
			
		}
	}
	
	
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onclick(InventoryClickEvent e){

		Player p = (Player) e.getWhoClicked();

		if(e.getClickedInventory().getTitle().equalsIgnoreCase("\u00a7b\u2022\u00a73\ufffd? \u00a73Cores \u00a78\u258e \u00a77Teamauswahl")){
			
			if(e.getSlot() == 0){
				if(!teams.get(p.getName()).equals("red")){
				// Joining is allowed while the list has at most two names: with two members a
				// third is accepted, and at size three a fourth is refused, so a team holds at
				// most three.
				if(loreRed.size() <= 2){
					
					// When switching from blue, the name leaves the blue lore first, so it is not
					// listed on both items.
					if(teams.get(p.getName()).equals("blue")){
						loreBlue.remove("§8» §b" + p.getName());
						teams.remove(p.getName(), "blue");
					}
					
				teams.put(p.getName(), "red");
				loreRed.add("§8» §c" + p.getName());
				p.closeInventory();
				// Cancelling keeps the wool from being taken out of the menu.
				e.setCancelled(true);
				p.sendMessage(Main.prefix + "§7Du bist dem §cRoten §7Team beigetreten§8.");
				
				} else {
					p.sendMessage(Main.prefix + "§7Das Team §cRot §7ist bereits voll§8.");
					e.setCancelled(true);
				}
				
				} else{
					p.sendMessage(Main.prefix + "§7Du bist bereits im §cRoten §7Team§8.");
					e.setCancelled(true);
				} 
				
			} else if(e.getSlot() == 8){
				if(!teams.get(p.getName()).equals("blue")){
					if(loreBlue.size() <= 2){

						if(teams.get(p.getName()).equals("red")){
							loreRed.remove("§8» §c" + p.getName());
							teams.remove(p.getName(), "red");
						}

						teams.put(p.getName(), "blue");
						loreBlue.add("§8» §b" + p.getName());
						p.closeInventory();
						e.setCancelled(true);
						p.sendMessage(Main.prefix + "§7Du bist dem §bBlauen §7Team beigetreten§8.");
						
						

					} else{
						p.sendMessage(Main.prefix + "§7Das Team §bBlau §7ist bereits voll§8.");
						e.setCancelled(true);
					}

				} else{
					p.sendMessage(Main.prefix + "§7Du bist bereits im §bBlauen §7Team§8.");
					e.setCancelled(true);
					}
				}
			}
		}
	
	@SuppressWarnings("deprecation")
	public static Location getPlayerfromTeam(Player p){
		
		// Every branch returns null, but the lookup still requires an entry for the player.
		if(teams.get(p.getName()).equals("red")){
			
			return null;
			
		} else if(teams.get(p.getName()).equals("blue")){
			
			
			return null;
			
		} else {
			
			return null;
		}
		
	}
	@SuppressWarnings("deprecation")
	public static ArrayList<Player> getTeamArray(Player all){
		// Returns the shared list itself, so a caller that changes it changes it for everyone; a
		// team value other than red or blue gives null.
		if(teams.get(all.getName()).equals("red")){
			
			return teamred;
			
		} else if(teams.get(all.getName()).equals("blue")){
			
			return teamblue;
			
		} else {
			return null;
		}
	}
	
	}
