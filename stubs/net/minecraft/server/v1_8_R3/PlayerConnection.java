// Stand-in for the Minecraft server: a player's connection, which shows the packets sent to it.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PlayerConnection {

	private final Player player;

	public PlayerConnection(Player player) {
		this.player = player;
	}

	public void sendPacket(PacketPlayOutTitle packet) {
		System.out.println("[" + player.getName() + "] " + packet);
	}
}
