// Stand-in for the Minecraft server: one block of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		Material type = world.blocks.get(x + " " + y + " " + z);
		return type == null ? Material.AIR : type;
	}

	/**
	 * No physics update here, unlike Bukkit's setType.
	 */
	public void setType(Material type) {
		world.blocks.put(x + " " + y + " " + z, type);
	}
}
