// Stand-in for the Minecraft server: the server's side of a player, who takes damage, dies, respawns and can be looked at.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Team;

public class CraftPlayer extends Player {

	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(String name, Location location) {
		super(name, location);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public void damage(double amount, Player source) {
		health = Math.max(0, health - amount);
		if (health > 0) {
			return;
		}
		CraftServer server = Bukkit.getServer();
		killer = source;
		server.getPluginManager().callEvent(new PlayerDeathEvent(this));
		if (!"false".equals(getWorld().getGameRuleValue("showDeathMessages"))) {
			server.broadcast(getName() + " was slain by " + source.getName());
		}
		// The player respawns at once in this stub, unlike Minecraft, where a dead player stays
		// dead until the client asks to respawn.
		teleport(server.getPluginManager().callEvent(new PlayerRespawnEvent(this, getLocation())).getRespawnLocation());
		health = maxHealth;
	}

	public void look() {
		List<String> lines = new ArrayList<String>();
		lines.add(location + ", " + gameMode + ", health " + health + ", level " + level);
		lines.add("inventory " + inventory);
		if (openInventory != null) {
			lines.add("open " + openInventory);
		}
		Team team = scoreboard.getPlayerTeam(this);
		if (team != null) {
			lines.add("prefix " + team.getPrefix());
		}
		Objective sidebar = scoreboard.getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			lines.add("sidebar " + sidebar.getDisplayName() + " | " + String.join(" | ", sidebar.getLines()));
		}
		for (String line : lines) {
			System.out.println("[look " + getName() + "] " + line.replace('\u00a7', '&'));
		}
	}
}
