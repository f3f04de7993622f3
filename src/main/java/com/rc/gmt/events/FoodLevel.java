/*
 * Keeps players' hunger fixed while they are in a game. Any player whose game id is not -1 has
 * food-level changes cancelled.
 */
package com.rc.gmt.events;

import com.rc.gmt.GameManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevel implements Listener {

	@EventHandler
	public void onFoodLevel(FoodLevelChangeEvent event){
		Player p = (Player) event.getEntity();
		int game = GameManager.getInstance().getPlayerGameId(p);
		if(game != -1){
			event.setCancelled(true);
		}
	}
}
