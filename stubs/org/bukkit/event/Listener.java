// Stand-in for the Minecraft server: a class with event handlers.
package org.bukkit.event;

public interface Listener {
}
