// Stand-in for the Minecraft server: the 1.8 title packet with its times, title or subtitle.
package net.minecraft.server.v1_8_R3;

import org.bukkit.ChatColor;

public class PacketPlayOutTitle {

	public enum EnumTitleAction {
		TITLE, SUBTITLE, TIMES
	}

	private final EnumTitleAction action;
	private final IChatBaseComponent text;
	private final int fadeIn, stay, fadeOut;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		this(action, text, -1, -1, -1);
	}

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		this.action = action;
		this.text = text;
		this.fadeIn = fadeIn;
		this.stay = stay;
		this.fadeOut = fadeOut;
	}

	/**
	 * Unlike the server's packet, this stub renders itself as readable text with the colour codes
	 * stripped.
	 */
	@Override
	public String toString() {
		if (action == EnumTitleAction.TIMES) {
			return "Title times " + fadeIn + " " + stay + " " + fadeOut;
		}
		return (action == EnumTitleAction.TITLE ? "Title " : "Subtitle ") + ChatColor.stripColor(text.getText());
	}
}
