package com.rc.gmt.countdowns;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;

public class GameCountdown {

	static int count = 10;
	static int id;
	
	/**
	 * The task ticks every 20 ticks, once per second on a normal server, starting immediately;
	 * count and id are shared by every game.
	 */
	public GameCountdown(final Game g, final int time){
		count = time;
		Bukkit.getScheduler().cancelTask(id);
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
	
	public static void cancel(){
		Bukkit.getScheduler().cancelTask(id);
		count = 10;
	}
}
