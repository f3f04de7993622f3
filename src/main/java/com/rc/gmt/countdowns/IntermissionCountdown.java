package com.rc.gmt.countdowns;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;

public class IntermissionCountdown {
	static int count = 5;
	static int id;
	
	/**
	 * Runs between rounds; the same static task serves all games, so starting it for one game
	 * cancels another's intermission.
	 */
	public IntermissionCountdown(final Game g, final int time){
		count = time;
		Bukkit.getScheduler().cancelTask(id);
		if(g.getState() == Game.GameState.INGAME){
			id = Bukkit.getScheduler().scheduleSyncRepeatingTask(GameManager.getInstance().getPlugin(), new Runnable() {
				@Override
				public void run() {
					if(count > 0){
						// Round 0 has no builder or word yet, so the cleanup is skipped before the
						// first round; a time below 5 also skips it.
						if(count == 5 && g.getRound() != 0){
							g.msgAll(ChatColor.GOLD +""+ ChatColor.BOLD + "Round " + g.getRound() + " Ended: " + ChatColor.YELLOW + "" + ChatColor.BOLD + "The word was " +g.getWord()+"!");
							g.playSoundForAll(Sound.NOTE_PIANO);
							
							g.getBuilder().teleport(g.getRandomSpawn());
							g.getBuilder().setAllowFlight(false);
							g.getBuilder().setFlying(false);
							g.getBuilder().getInventory().clear();
							// Clearing the builder comes last because the previous lines still
							// need it.
							g.setBuilderToNull();
						}
						count--;
					}else{
						g.startNextRound();
						Bukkit.getScheduler().cancelTask(id);
					}
				}
			}, 0, 20L);
		}
	}
	
	public static void cancel(){
		Bukkit.getScheduler().cancelTask(id);
		count = 5;
	}
}
