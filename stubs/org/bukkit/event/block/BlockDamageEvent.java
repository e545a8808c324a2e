// Stand-in for the Minecraft server: a player starts to dig a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockDamageEvent extends BlockEvent {

	public BlockDamageEvent(Block block, Player player) {
		super(block, player);
	}
}
