/*
 * Cancels every inventory click by a player who is in a game, so the items they were given stay in
 * their slots.
 */
package com.rc.gmt.events;

import com.rc.gmt.GameManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryEvents implements Listener {

	// Players in a game can't move their items
	@EventHandler
	public void onClick(InventoryClickEvent event) {
		// The cast relies on whoever clicked being a Player.
		if (GameManager.getInstance().getPlayerGameId((Player) event.getWhoClicked()) != -1) {
			event.setCancelled(true);
		}
	}
}
