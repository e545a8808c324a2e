// Stand-in for the Minecraft server: sounds.
package org.bukkit;

public enum Sound {
	/**
	 * Only two of Bukkit's sounds.
	 */
	NOTE_PLING, WITHER_DEATH
}
