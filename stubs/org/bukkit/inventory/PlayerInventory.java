// Stand-in for the Minecraft server: a player's own inventory with armour slots.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	private final ItemStack[] armor = new ItemStack[4];

	public PlayerInventory() {
		super(36, "container.inventory");
	}

	public void setHelmet(ItemStack item) {
		armor[3] = item;
	}

	public void setChestplate(ItemStack item) {
		armor[2] = item;
	}

	public void setLeggings(ItemStack item) {
		armor[1] = item;
	}

	public void setBoots(ItemStack item) {
		armor[0] = item;
	}
}
