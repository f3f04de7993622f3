package com.rc.gmt.countdowns;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;

public class EndGameCountdown {
	int count = 5;
	int id;
	/** The countdown of this kind that each game runs now. */
	static HashMap<Game, EndGameCountdown> running = new HashMap<Game, EndGameCountdown>();
	
	/**
	 * Only one countdown of this kind runs in a game at a time: a new one cancels the game's
	 * previous task.
	 */
	public EndGameCountdown(final Game g, final int time){
		count = time;
		cancel(g);
		running.put(g, this);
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
	
	public static void cancel(Game g){
		if(running.containsKey(g)){
			Bukkit.getScheduler().cancelTask(running.remove(g).id);
		}
	}
}
