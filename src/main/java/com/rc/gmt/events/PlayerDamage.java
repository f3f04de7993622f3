/*
 * Cancels damage of any kind to a player who is in a game; other entities and players outside
 * games are left alone.
 */
package com.rc.gmt.events;

import com.rc.gmt.GameManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class PlayerDamage implements Listener {

	@EventHandler
	public void onDamage(EntityDamageEvent event) {
		// The instanceof check comes first, so the cast only runs on players.
		if (event.getEntity() instanceof Player && GameManager.getInstance().getPlayerGameId((Player) event.getEntity()) != -1) {
			event.setCancelled(true);
		}
	}
}
