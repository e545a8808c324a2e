// Stand-in for the Minecraft server: an item's name and lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {

	private String displayName;
	private List<String> lore = new ArrayList<String>();

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Null throws here; Bukkit clears the lore.
	 */
	public void setLore(List<String> lore) {
		this.lore = new ArrayList<String>(lore);
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : " " + displayName) + (lore.isEmpty() ? "" : " " + lore);
	}
}
