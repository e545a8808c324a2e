// Stand-in for the Minecraft server: a world of blocks (an unset block is AIR) with its game rules.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

	private final String name;
	public final Map<String, Material> blocks = new HashMap<String, Material>();
	private final Map<String, String> gameRules = new HashMap<String, String>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public boolean setGameRuleValue(String rule, String value) {
		gameRules.put(rule, value);
		Bukkit.getServer().log("Game rule " + rule + " is now " + value);
		return true;
	}

	public String getGameRuleValue(String rule) {
		return gameRules.get(rule);
	}

	public void setTime(long time) {
		Bukkit.getServer().log("Time in " + name + " is now " + time);
	}
}
