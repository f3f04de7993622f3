package com.rc.gmt.events;

import com.rc.gmt.GameManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BreakBlock implements Listener {

	// Players in a game break nothing, and nobody breaks a board
	@EventHandler
	public void onBreak(BlockBreakEvent event) {
		// -1 from either lookup means no game, and one match is enough to cancel.
		if (GameManager.getInstance().getPlayerGameId(event.getPlayer()) != -1
				|| GameManager.getInstance().getBlockGameId(event.getBlock().getLocation()) != -1) {
			event.setCancelled(true);
		}
	}
}
