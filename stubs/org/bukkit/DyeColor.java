// Stand-in for the Minecraft server: dye colours with their wool data.
package org.bukkit;

public enum DyeColor {
	/**
	 * Only two of Bukkit's sixteen colours.
	 */
	RED(14), BLUE(11);

	private final byte woolData;

	DyeColor(int woolData) {
		this.woolData = (byte) woolData;
	}

	public byte getWoolData() {
		return woolData;
	}
}
