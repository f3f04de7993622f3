/*
 * Tests the operator commands that set up and manage a game: create from a WorldEdit selection,
 * the main and game lobbies, the drawer spawn, numbered spawns, listing and removal. It checks
 * both the chat replies and the values saved in config.yml and games.yml.
 */
package com.rc.gmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.Test;

public class SetupCommandsTest extends Harness {

	@Test
	public void createMakesGameOneFromTheOperatorsSelection() {
		// Bob isn't an operator, so create is refused before any selection is looked at.
		cmd(bob, "gmt create");
		assertEquals("[GuessMyThing] You don't have permission to use that command!", last(bob));
		cmd(op, "gmt create");
		assertEquals("[GuessMyThing] Please select a board using WorldEdit!", last(op));
		// The points are picked in the opposite order to makeGame's. For this selection games.yml
		// holds x 4 in corner1 and y 70 in corner2.
		cmd(op, 4, 73, 10, "/pos1");
		cmd(op, 0, 70, 10, "/pos2");
		cmd(op, "gmt create");
		assertEquals("[GuessMyThing] Successfully created game 1!", last(op));
		assertEquals(4, file("games.yml").getInt("games.1.board.corner1.x"));
		assertEquals(70, file("games.yml").getInt("games.1.board.corner2.y"));
		cmd(op, "gmt listgames");
		// Each listgames line gives the id, the state and the players against the cap of 8.
		assertEquals("1: WAITING 0/8", last(op));
	}

	@Test
	public void setLobbyIsWhereAStoppedGamesPlayersGo() {
		makeGame();
		start(op, bob);
		// Moving the main lobby while a game runs takes effect at the next stop, which sends Bob
		// to x 7.
		cmd(op, 7, 64, 7, "gmt setlobby");
		assertEquals("[GuessMyThing] Successfully set main lobby!", last(op));
		assertEquals(7, file("config.yml").getInt("lobby.x"));
		cmd(op, "gmt stop 1");
		assertEquals(7, bob.getLocation().getBlockX());
	}

	@Test
	public void setGameLobbyIsWhereJoinersWaitInItsOwnWorld() {
		makeGame();
		// A second world checks that the game lobby keeps its world and not only its coordinates.
		World lobbies = server.createWorld("lobbies");
		op.teleport(new Location(lobbies, 30, 64, 31));
		cmd(op, "gmt setgamelobby 1");
		assertEquals("[GuessMyThing] Successfully set game lobby for game 1!", last(op));
		cmd(bob, "gmt join 1");
		assertSame(lobbies, bob.getLocation().getWorld());
		assertEquals(31, bob.getLocation().getBlockZ());
	}

	@Test
	public void theDrawerLandsOnTheDrawerSpawnWithTheWordToolsAndFlight() {
		makeGame();
		World studio = server.createWorld("studio");
		// z 9 instead of makeGame's 8, in another world, shows that the new drawer spawn replaced
		// the old one.
		op.teleport(new Location(studio, 2, 71, 9));
		cmd(op, "gmt setdrawerspawn 1");
		assertEquals("[GuessMyThing] Successfully set drawer spawn for game 1!", last(op));
		Game game = start(op, bob);
		Player drawer = game.getBuilder();
		assertSame(studio, drawer.getLocation().getWorld());
		assertEquals(9, drawer.getLocation().getBlockZ());
		// The drawer is told the word, holds Brush, Fill Bucket and Clear in slots 0 to 2, and is
		// flying.
		assertTrue(got(drawer, "You must draw: " + game.getWord()));
		assertEquals("Brush", drawer.getInventory().getItem(0).getItemMeta().getDisplayName());
		assertEquals("Fill Bucket", drawer.getInventory().getItem(1).getItemMeta().getDisplayName());
		assertEquals("Clear", drawer.getInventory().getItem(2).getItemMeta().getDisplayName());
		assertTrue(drawer.isFlying());
	}

	@Test
	public void setSpawnAddsNumberedSpawnsThatThePreGameCountdownUses() {
		makeGame();
		// makeGame set two spawns, numbered 1 and 2 in order; the second is at x 2.
		assertTrue(got(op, "Successfully set spawn 1 for game 1!"));
		assertEquals("[GuessMyThing] Successfully set spawn 2 for game 1!", last(op));
		assertEquals(2, file("games.yml").getInt("games.1.spawns.2.x"));
		cmd(op, "gmt join 1");
		cmd(bob, "gmt join 1");
		waitSeconds(31);
		assertEquals(Game.GameState.COUNTDOWN, game().getState());
		assertEquals(5, op.getLocation().getBlockZ());
		assertEquals(5, bob.getLocation().getBlockZ());
		// The two players stand on different spawns, x 0 and x 2.
		assertEquals(2, op.getLocation().getBlockX() + bob.getLocation().getBlockX());
	}

	@Test
	public void listGamesShowsTheStateAndPlayerCount() {
		makeGame();
		start(op, bob);
		cmd(op, "gmt listgames");
		// Listing sends a header, then one line per game.
		assertEquals("Games:", op.received.get(op.received.size() - 2));
		assertEquals("1: INGAME 2/8", last(op));
	}

	@Test
	public void removeDeletesTheGame() {
		makeGame();
		// Remove first checks that the id is a number, then that the game exists. A removed game
		// is gone from memory, from games.yml and from the listing.
		cmd(op, "gmt remove x");
		assertEquals("[GuessMyThing] x isn't a number!", last(op));
		cmd(op, "gmt remove 1");
		assertEquals("[GuessMyThing] Successfully removed game 1!", last(op));
		assertNull(game());
		assertFalse(file("games.yml").contains("games.1"));
		cmd(op, "gmt listgames");
		assertEquals("Games:", last(op));
		cmd(op, "gmt remove 1");
		assertEquals("[GuessMyThing] A game with the ID 1 doesn't exist!", last(op));
	}
}
