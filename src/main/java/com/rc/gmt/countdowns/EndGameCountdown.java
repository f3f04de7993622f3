package com.rc.gmt.countdowns;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;

public class EndGameCountdown {
	static int count = 5;
	static int id;
	
	/**
	 * Only one countdown of this kind runs at a time: count and id are static, so a new instance
	 * cancels the previous task and restarts the shared counter.
	 */
	public EndGameCountdown(final Game g, final int time){
		count = time;
		Bukkit.getScheduler().cancelTask(id);
		if(g.getState() == Game.GameState.INGAME){
			id = Bukkit.getScheduler().scheduleSyncRepeatingTask(GameManager.getInstance().getPlugin(), new Runnable() {
				@Override
				public void run() {
					if(count > 0){
						// The end-of-game announcement fires only when the count passes 5; with a
						// time below 5 it is skipped and the game just stops.
						if(count == 5){
							g.resetScoreBoardForAll();
							g.playSoundForAll(Sound.LEVEL_UP);
							g.msgAll(ChatColor.RED +""+ ChatColor.BOLD + "The game has ended!");
							g.setTitleForAll(ChatColor.GOLD + "" + ChatColor.BOLD + g.getWinner().getName(), ChatColor.AQUA + "has won the game!", 20, 50, 20);
						}
						count--;
					}else{
						g.stop();
						Bukkit.getScheduler().cancelTask(id);
					}
				}
			}, 0, 20L);
		}
	}
	
	/**
	 * Restores the default count of 5 so a later run starting from it announces again.
	 */
	public static void cancel(){
		Bukkit.getScheduler().cancelTask(id);
		count = 5;
	}
}
