// Stand-in for the Minecraft server: the server core behind CraftServer, which holds the MOTD.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Bukkit;

public class MinecraftServer {

	public void setMotd(String motd) {
		Bukkit.getServer().log("MOTD: " + motd);
	}
}
