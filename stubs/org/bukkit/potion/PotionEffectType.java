// Stand-in for the Minecraft server: potion effect types.
package org.bukkit.potion;

public enum PotionEffectType {
	BLINDNESS
}
