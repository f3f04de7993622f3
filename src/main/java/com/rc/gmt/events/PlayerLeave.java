/*
 * When a player quits, this removes them from their game. If they were the builder, it stops the
 * game's countdowns and starts a five-second intermission.
 */
package com.rc.gmt.events;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;
import com.rc.gmt.countdowns.IntermissionCountdown;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeave implements Listener {

	/**
	 * Highest priority makes this run after quit listeners of lower priority.
	 */
	@EventHandler(priority=EventPriority.HIGHEST)
	public void leave(PlayerQuitEvent e){
		Game game = GameManager.getInstance().getPlayerGame(e.getPlayer());
		if(game == null){
			return;
		}else{
			game.removePlayer(e.getPlayer());
			if(game.getBuilder() == e.getPlayer()){
				game.cancelCountdowns();
				new IntermissionCountdown(game, 5);
			}
		}
	}
}
