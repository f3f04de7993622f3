/*
 * Times one drawing round. Each second the builder sees the word and the seconds left, while
 * everyone else sees the hint. Three random letters are added to the hint along the way. At zero
 * the game moves to an IntermissionCountdown and this task stops.
 */
package com.rc.gmt.countdowns;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;
import com.rc.gmt.util.Messanger;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class RoundCountdown {
	int count = 60;
	int id;
	/** The countdown of this kind that each game runs now. */
	static HashMap<Game, RoundCountdown> running = new HashMap<Game, RoundCountdown>();
	
	/**
	 * A round lasts time seconds, default 60, ticking once per second.
	 */
	public RoundCountdown(final Game g, final int time){
		count = time;
		cancel(g);
		running.put(g, this);
		if(g.getState() == Game.GameState.INGAME){
			id = Bukkit.getScheduler().scheduleSyncRepeatingTask(GameManager.getInstance().getPlugin(), new Runnable() {
				@Override
				public void run() {
					if(count > 0){
						// Started with 60, letters come 13, 28 and 41 seconds in. A round started
						// with fewer than 19 seconds gets none of them.
						if(count == 47){
							g.addRandomLetter();
						}
						if(count == 32){
							g.addRandomLetter();
						}
						if(count == 19){
							g.addRandomLetter();
						}
						Messanger.setMessage(g.getBuilder(), ChatColor.YELLOW +""+ ChatColor.BOLD + "Draw: " + ChatColor.WHITE + g.getWord() + "   " + count + " Seconds");
						g.setMessageForAllExceptBuilder(g.getHint()+" " + ChatColor.YELLOW + ChatColor.BOLD +"Hint" + ChatColor.WHITE + "   " + count + " Seconds");
						count--;
					}else{
						// Starts a 5 second intermission, then cancels this task.
						new IntermissionCountdown(g,5);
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
