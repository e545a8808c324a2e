/*
 * Blocks damage between players whose TeamChoose.teams entries, looked up by player name, are both
 * "blue" or both "red"; other team values are never compared.
 */
package de.elrotia.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageByEntityListener implements Listener{

  @EventHandler
  public void onEntityDamage(EntityDamageByEntityEvent e){
    // Non-player attackers, including projectiles, fall through unchanged.
    if(e.getEntity() instanceof Player && e.getDamager() instanceof Player){
      Player damager = (Player) e.getDamager();
      Player player = (Player) e.getEntity();
      if(TeamChoose.teams.get(damager.getName()).equals("blue")){
        if(TeamChoose.teams.get(player.getName()).equals("blue")) {
          // Zeroing the damage as well keeps the hit harmless if another handler uncancels the
          // event.
          e.setCancelled(true);
          e.setDamage(0.0);
        }
      }else if(TeamChoose.teams.get(damager.getName()).equals("red")){
        if(TeamChoose.teams.get(player.getName()).equals("red")){
          e.setCancelled(true);
          e.setDamage(0.0);
        }
      }
    }
  }

}
