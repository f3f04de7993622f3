package com.rc.gmt.countdowns;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;

public class GameCountdown {

	int count = 10;
	int id;
	/** The countdown of this kind that each game runs now. */
	static HashMap<Game, GameCountdown> running = new HashMap<Game, GameCountdown>();
	
	/**
	 * The task ticks every 20 ticks, once per second on a normal server, starting immediately;
	 * each game has its own.
	 */
	public GameCountdown(final Game g, final int time){
		count = time;
		cancel(g);
		running.put(g, this);
		if(g.getState() == Game.GameState.COUNTDOWN){
			id = Bukkit.getScheduler().scheduleSyncRepeatingTask(GameManager.getInstance().getPlugin(), new Runnable() {
				@Override
				public void run() {
					if(count > 0){
						// The title shows only if time is at least 8; a shorter countdown never
						// displays it.
						if(count == 8){
							g.setTitleForAll(ChatColor.GOLD + "" + ChatColor.BOLD + "Guess My Thing", ChatColor.AQUA + "Game " + g.getID(), 20, 50, 20);
						}
						g.setMessageForAll(ChatColor.WHITE + "" + ChatColor.BOLD + "Game starting in " + count);
						g.playSoundForAll(Sound.NOTE_STICKS);
						count--;
					}else{
						g.startGame();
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
