package com.rc.gmt.events;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener {

	// Players stay on their spawns while the game counts down; turning on the spot is allowed
	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		Game game = GameManager.getInstance().getPlayerGame(event.getPlayer());
		// Outside COUNTDOWN, and for players in no game, movement is free.
		if (game == null || game.getState() != Game.GameState.COUNTDOWN) {
			return;
		}
		// Only block coordinates are compared, so moving from x 5.2 to 5.8 stays in block 5 and
		// passes.
		if (event.getFrom().getBlockX() != event.getTo().getBlockX() || event.getFrom().getBlockY() != event.getTo().getBlockY()
				|| event.getFrom().getBlockZ() != event.getTo().getBlockZ()) {
			event.setCancelled(true);
		}
	}
}
