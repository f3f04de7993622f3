/*
 * Drives whole games by advancing the scheduler in seconds: the lobby count, the pre-game
 * countdown on the spawns, timed rounds with hints, scoring, start and stop, quits and the order
 * of drawers. The waits take each round plus the break after it as 66 seconds. start() leaves
 * round 1 running after 42 seconds.
 */
package com.rc.gmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.Test;

public class GameCycleTest extends Harness {

	@Test
	public void twoPlayersPlayEveryRoundToTheWinnersTitle() {
		Game game = makeGame();
		cmd(op, "gmt join 1");
		cmd(bob, "gmt join 1");
		// The second join starts the lobby count, which promises teleport in 30 seconds; 31
		// seconds later the pre-game countdown has begun.
		waitSeconds(31);
		assertTrue(got(bob, "You will be teleported in 30 seconds!"));
		assertEquals(Game.GameState.COUNTDOWN, game.getState());
		// During the countdown, a move to another block is cancelled and chat is refused.
		assertTrue(fire(new PlayerMoveEvent(bob, bob.getLocation(), new Location(world, 9, 64, 9))).isCancelled());
		assertTrue(fire(new AsyncPlayerChatEvent(bob, "hi")).isCancelled());
		assertEquals("Chat is currently disabled!", last(bob));
		// After 11 more seconds round 1 runs, and each player has had the title.
		waitSeconds(11);
		assertTrue(got(bob, "title: Guess My Thing | Game 1"));
		assertEquals(Game.GameState.INGAME, game.getState());
		Player guesser = game.getBuilder() == op ? bob : op;
		// A guesser's action bar shows the word as underscores and the seconds left.
		assertTrue(last(guesser).matches("bar:  (_ )+ Hint   59 Seconds"));
		waitSeconds(42);
		// With 17 seconds left, at least one letter has been given as a hint.
		assertTrue(last(guesser).matches("bar: .*[A-Za-z].* Hint   17 Seconds"));
		// Makes the wait four full rounds from the start of round 1. With two players the game
		// ends after round 4, names a winner, returns Bob to the main lobby at z 0 and takes the
		// sidebar away.
		waitSeconds(4 * 66 - 42);
		assertTrue(got(bob, "Round 4: "));
		assertTrue(got(bob, "| has won the game!"));
		assertEquals(Game.GameState.WAITING, game.getState());
		assertEquals(0, bob.getLocation().getBlockZ());
		assertEquals("no sidebar", bob.getScoreboard().toString());
	}

	@Test
	public void guessesScoreAndEndTheRoundWhenEveryoneHasTheWord() {
		makeGame();
		Game game = start(op, bob, server.join("Cat", false));
		Player drawer = game.getBuilder();
		List<Player> guessers = new ArrayList<Player>(game.getPlayers().keySet());
		guessers.remove(drawer);
		// The drawer can't say the word.
		server.chat(drawer, game.getWord());
		assertEquals("You can't say the word!", last(drawer));
		// The word is found anywhere in the message, in any case, and the message isn't broadcast
		// as chat.
		server.chat(guessers.get(0), "is it " + game.getWord().toLowerCase() + "?");
		// The first guesser scores 3 and the drawer 2; the next guesser scores 1.
		assertTrue(got(guessers.get(1), "+3 " + guessers.get(0).getName() + " got the word!"));
		assertFalse(got(guessers.get(1), "<" + guessers.get(0).getName() + ">"));
		assertTrue(got(drawer, "+2 " + guessers.get(0).getName() + " got your word!"));
		server.chat(guessers.get(0), game.getWord());
		assertEquals("You already got the word!", last(guessers.get(0)));
		server.chat(guessers.get(1), game.getWord());
		assertTrue(got(drawer, "+1 " + guessers.get(1).getName() + " got the word!"));
		// Once every guesser has the word the round ends early, and within 6 seconds round 2 has
		// begun.
		assertEquals("Everyone got the word!", last(drawer));
		String sidebar = drawer.getScoreboard().toString();
		// The sidebar lists each score by name and shows the round as 1 of 6.
		assertTrue(sidebar.contains("3 " + guessers.get(0).getName()) && sidebar.contains("2 " + drawer.getName()));
		assertTrue(sidebar.contains("1 " + guessers.get(1).getName()) && sidebar.contains("1 of 6"));
		waitSeconds(6);
		assertEquals(2, game.getRound());
	}

	@Test
	public void startCutsThePreGameCountdownToTwoSeconds() {
		Game game = makeGame();
		cmd(op, "gmt join 1");
		cmd(op, "gmt start 1");
		// A lone player can't be started.
		assertTrue(got(op, "Not enough players to start!"));
		cmd(bob, "gmt join 1");
		// With two players, start skips the lobby count, puts them on their spawns at z 5, and
		// round 1 is on within 3 seconds.
		cmd(op, "gmt start 1");
		assertEquals(Game.GameState.COUNTDOWN, game.getState());
		assertEquals(5, bob.getLocation().getBlockZ());
		waitSeconds(3);
		assertEquals(Game.GameState.INGAME, game.getState());
		// The cut-short lobby count sends none of its later messages.
		waitSeconds(30);
		assertFalse(got(bob, "You will be teleported in 20 seconds!"));

		// Stops the game by command, then by a direct call after a second start, so that a normal
		// lobby count can run again.
		cmd(op, "gmt stop 1");
		start(op, bob);
		game.stop();
		cmd(op, "gmt join 1");
		cmd(bob, "gmt join 1");
		waitSeconds(31);
		// Start now comes during the pre-game countdown: it shortens the countdown without
		// teleporting anyone again, so Bob stays at z 9 where the helper moved him.
		cmd(bob, 9, 64, 9, "gmt start 1");
		cmd(op, "gmt start 1");
		assertEquals(9, bob.getLocation().getBlockZ());
		waitSeconds(3);
		assertEquals(Game.GameState.INGAME, game.getState());
	}

	@Test
	public void stopEndsARunningGameOnly() {
		Game game = makeGame();
		cmd(op, "gmt stop 1");
		assertEquals("[GuessMyThing] Game 1 isn't currently started!", last(op));
		start(op, bob);
		cmd(op, "gmt stop 1");
		assertEquals("[GuessMyThing] Stopped game 1!", last(op));
		// Stopping empties the player list, ends flight and sends the players to the main lobby at
		// z 0.
		assertEquals(Game.GameState.WAITING, game.getState());
		assertTrue(game.getPlayers().isEmpty());
		assertFalse(op.isFlying() || bob.isFlying());
		assertEquals(0, bob.getLocation().getBlockZ());
	}

	@Test
	public void quittingLeavesTheGame() {
		Game game = makeGame();
		cmd(op, "gmt join 1");
		cmd(bob, "gmt join 1");
		// Losing a player drops the lobby below two, so the count stops and the game never leaves
		// WAITING.
		server.quit(bob);
		assertEquals(Game.GameState.WAITING, game.getState());
		assertEquals("[GuessMyThing] Bob left the game!", last(op));
		waitSeconds(31);
		assertEquals(Game.GameState.WAITING, game.getState());

		// server.join makes a fresh Bob, who can join again.
		start(server.join("Bob", false), server.join("Cat", false));
		Player drawer = game.getBuilder();
		// When the drawer quits, round 1 ends within 6 seconds and someone else draws round 2.
		// When only one player is left, the game falls back to WAITING.
		server.quit(drawer);
		waitSeconds(6);
		assertEquals(2, game.getRound());
		assertNotSame(drawer, game.getBuilder());
		server.quit(game.getBuilder());
		assertEquals(Game.GameState.WAITING, game.getState());
	}

	@Test
	public void onceEveryoneLeftHasDrawnTheRotationRestartsThoughADrawerQuit() {
		makeGame();
		Game game = start(op, bob, server.join("Cat", false));
		Player first = game.getBuilder();
		waitSeconds(2 * 66);
		assertEquals(3, game.getRound());
		// The first drawer quits after each player has drawn once. Round 4 still gets a drawer,
		// and the game ends within the next 74 seconds.
		server.quit(first);
		waitSeconds(66);
		assertEquals(4, game.getRound());
		assertTrue(got(bob, "Round 4: " + game.getBuilder().getName() + " is drawing!"));
		waitSeconds(66 + 8);
		assertTrue(got(bob, "| has won the game!"));
	}

	@Test
	public void whoeverHasNotDrawnDrawsNextAfterAStopOrAQuit() {
		makeGame();
		Game game = start(op, bob, server.join("Cat", false));
		// The players in the order they draw
		List<Player> order = new ArrayList<Player>(game.getPlayers().keySet());
		game.stop();
		// In a new game of the second and third players, the third draws round 2.
		start(order.get(1), order.get(2));
		waitSeconds(66);
		assertSame(order.get(2), game.getBuilder());

		game.stop();
		start(order.toArray(new Player[0]));
		waitSeconds(66);
		// The first player quits after round 1, and round 3 still goes to the third.
		server.quit(order.get(0));
		waitSeconds(66);
		assertSame(order.get(2), game.getBuilder());
	}

	@Test
	public void twoGamesKeepTheirOwnCountdowns() {
		Game one = makeGame();
		// Game 2's board and spawns sit 10 blocks east. Dan leaves the lobby, so game 2's count
		// restarts when Eve joins; after 70 seconds game 1 is in round 2 and game 2 only in round
		// 1.
		Game two = makeGame(2, 10);
		start(op, bob);
		cmd(server.join("Cat", false), "gmt join 2");
		Player dan = server.join("Dan", false);
		cmd(dan, "gmt join 2");
		server.quit(dan);
		cmd(server.join("Eve", false), "gmt join 2");
		waitSeconds(70);
		assertEquals(2, one.getRound());
		assertEquals(1, two.getRound());
	}
}
