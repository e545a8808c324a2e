// Stand-in for the Minecraft server: block and item types.
package org.bukkit;

public enum Material {
	/**
	 * Only four of Bukkit's materials.
	 */
	AIR, BEACON, WOOL, STONE
}
