// Stand-in for the Minecraft server: what a player's click does.
package org.bukkit.event.block;

public enum Action {
	/**
	 * No left-click or PHYSICAL actions here.
	 */
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
