// Stand-in for the Minecraft server: game modes.
package org.bukkit;

public enum GameMode {
	/**
	 * No SPECTATOR here, unlike Bukkit 1.8.
	 */
	SURVIVAL, CREATIVE, ADVENTURE
}
