/*
 * Handles the pause between drawing rounds of a game. A repeating task counts down once per second
 * from the given time, and at zero it calls the game's next-round start. The static map keeps at
 * most one such task per game, so a later countdown or cancel can find and stop it. Nothing is
 * scheduled unless the game is in play.
 */
package com.rc.gmt.countdowns;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;

public class IntermissionCountdown {
	int count = 5;
	int id;
	/** The countdown of this kind that each game runs now. */
	static HashMap<Game, IntermissionCountdown> running = new HashMap<Game, IntermissionCountdown>();
	
	/**
	 * Runs between rounds; starting it for a game cancels that game's previous intermission.
	 */
	public IntermissionCountdown(final Game g, final int time){
		count = time;
		cancel(g);
		// Cancel runs before put; the other order would remove this new countdown from the map
		// instead of the old one, leaving the old task running.
		running.put(g, this);
		if(g.getState() == Game.GameState.INGAME){
			id = Bukkit.getScheduler().scheduleSyncRepeatingTask(GameManager.getInstance().getPlugin(), new Runnable() {
				@Override
				public void run() {
					if(count > 0){
						// This branch fires on the first tick when started with 5. If the round
						// number is 0, the tick only counts down.
						if(count == 5 && g.getRound() != 0){
							g.msgAll(ChatColor.GOLD +""+ ChatColor.BOLD + "Round " + g.getRound() + " Ended: " + ChatColor.YELLOW + "" + ChatColor.BOLD + "The word was " +g.getWord()+"!");
							g.playSoundForAll(Sound.NOTE_PIANO);
							
							g.getBuilder().teleport(g.getRandomSpawn());
							g.getBuilder().setAllowFlight(false);
							g.getBuilder().setFlying(false);
							g.getBuilder().getInventory().clear();
							// The builder is cleared last because each line above reads it through
							// getBuilder.
							g.setBuilderToNull();
						}
						count--;
					}else{
						// Started with 5, ticks at counts 5 to 1 count down, so the next round
						// starts on the sixth tick, five seconds in.
						g.startNextRound();
						Bukkit.getScheduler().cancelTask(id);
					}
				}
			}, 0, 20L);
		}
	}
	
	public static void cancel(Game g){
		if(running.containsKey(g)){
			Bukkit.getScheduler().cancelTask(running.remove(g).id);
		}
	}
}
