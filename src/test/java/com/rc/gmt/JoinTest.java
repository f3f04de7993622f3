/*
 * Covers joining game 1 by command and by the compass menu. Joins are refused for a missing,
 * non-numeric or unknown id, for a player already in a game, for a game past its lobby, and for a
 * full lobby of eight.
 */
package com.rc.gmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class JoinTest extends Harness {

	@Test
	public void joinRefusesWhatCannotBeJoined() {
		Game game = makeGame();
		cmd(bob, "gmt join");
		assertEquals("[GuessMyThing] Please specify a game to join!", last(bob));
		cmd(bob, "gmt join one");
		assertEquals("[GuessMyThing] one isn't a number!", last(bob));
		cmd(bob, "gmt join 2");
		assertEquals("[GuessMyThing] A game with the ID 2 doesn't exist!", last(bob));
		cmd(bob, "gmt join 1");
		assertEquals("[GuessMyThing] Bob joined the game!", last(bob));
		// The sidebar shows the players against the cap of 8.
		assertTrue(bob.getScoreboard().toString().contains("1/8"));
		cmd(bob, "gmt join 1");
		assertEquals("[GuessMyThing] You are already in a game!", last(bob));
		// A second player starts the lobby count, and the game stays in LOBBY until it ends.
		cmd(op, "gmt join 1");
		assertEquals(Game.GameState.LOBBY, game.getState());
		waitSeconds(31);
		Player late = server.join("Late", false);
		// During the pre-game countdown a join gets a general refusal; once round 1 runs, the
		// reply says the game has started.
		cmd(late, "gmt join 1");
		assertEquals("[GuessMyThing] Unable to join game!", last(late));
		assertEquals(Game.GameState.COUNTDOWN, game.getState());
		waitSeconds(11);
		cmd(late, "gmt join 1");
		assertEquals("[GuessMyThing] That game is currently started!", last(late));
	}

	@Test
	public void aLobbyHoldsEightPlayers() {
		Game game = makeGame();
		// Nine players try to join; the ninth is told the game is full, so eight remain.
		for (int i = 1; i <= 9; i++) {
			cmd(server.join("P" + i, false), "gmt join 1");
		}
		assertEquals("[GuessMyThing] That game is currently full!", last(server.getPlayer("P9")));
		assertEquals(8, game.getPlayers().size());
	}

	@Test
	public void theCompassMenuJoinsAGame() {
		Game game = makeGame();
		// Every player is given a compass in slot 0, as compass-on-join is on by default.
		assertEquals(Material.COMPASS, bob.getInventory().getItem(0).getType());
		fire(new PlayerInteractEvent(bob, Action.RIGHT_CLICK_AIR, bob.getInventory().getItem(0), null));
		Inventory menu = bob.getOpenInventory();
		assertEquals("Game Compass", ChatColor.stripColor(menu.getName()));
		// The test lets a second pass after opening before it reads the menu's first entry.
		waitSeconds(1);
		assertEquals("Game 1", ChatColor.stripColor(menu.getItem(0).getItemMeta().getDisplayName()));
		fire(new InventoryClickEvent(bob, menu, 0));
		// Clicking the entry joins the game and closes the menu.
		assertTrue(game.containsPlayer(bob));
		assertNull(bob.getOpenInventory());

		Player cat = server.join("Cat", false);
		cat.openInventory(menu);
		// Cat opened the same menu without the compass, and a click in slot 53 also puts Cat in
		// game 1.
		fire(new InventoryClickEvent(cat, menu, 53));
		assertTrue(game.containsPlayer(cat));
	}
}
