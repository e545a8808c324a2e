// Stand-in for the Minecraft server: a player hits another.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {

	private final Player damager;
	private double damage;

	public EntityDamageByEntityEvent(Player damager, Player entity, double damage) {
		super(entity);
		this.damager = damager;
		this.damage = damage;
	}

	/**
	 * Bukkit's damager may be any entity; here it is only a player.
	 */
	public Player getDamager() {
		return damager;
	}

	public Player getEntity() {
		return player;
	}

	public double getDamage() {
		return damage;
	}

	public void setDamage(double damage) {
		this.damage = damage;
	}
}
