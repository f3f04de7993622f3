/*
 * Counts down a game's lobby once per second, shown as each player's level. At zero it sends the
 * game to its pre-game stage and stops the task, one task per game as tracked in the map.
 */
package com.rc.gmt.countdowns;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class LobbyCountdown {
	int count = 30;
	int id;
	/** The countdown of this kind that each game runs now. */
	static HashMap<Game, LobbyCountdown> running = new HashMap<Game, LobbyCountdown>();
	
	public LobbyCountdown(final Game g, final int time){
		count = time;
		cancel(g);
		running.put(g, this);
		if(g.getState() == Game.GameState.LOBBY){
			id = Bukkit.getScheduler().scheduleSyncRepeatingTask(GameManager.getInstance().getPlugin(), new Runnable() {
				@Override
				public void run() {
					if(count > 0){
						// Started with 30, this announces at 30, 20 and 10 seconds left.
						if(count % 10 == 0){
							g.msgAll(ChatColor.GRAY + "You will be teleported in " + count + " seconds!");
						}
						g.setLevelForAll(count);
						count--;
					}else{
						g.goToPreGame();
						Bukkit.getScheduler().cancelTask(id);
					}
				}
			}, 0, 20L);
		}
	}
	
	/**
	 * The entry is removed as the task is cancelled, so a second call for the same game does
	 * nothing.
	 */
	public static void cancel(Game g){
		if(running.containsKey(g)){
			Bukkit.getScheduler().cancelTask(running.remove(g).id);
		}
	}
}
