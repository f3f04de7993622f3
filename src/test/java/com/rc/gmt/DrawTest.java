/*
 * Checks the drawer's three tools in a started game and the listeners that protect players and
 * boards. Game 1's board spans x 0-4, y 70-73 at z 10, so (2,71,10) and the corner (4,73,10) lie
 * on it, while (9,64,0) lies off it and serves as the palette.
 */
package com.rc.gmt;

import static org.junit.Assert.assertEquals;

import com.rc.gmt.events.DrawEvents;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.Test;

public class DrawTest extends Harness {

	private Player drawer;

	/**
	 * Always takes the item from the drawer's slot, even when another player clicks, so only the
	 * check on who is drawing stops the guesser. A null block stands for a click in the air.
	 */
	private void use(Player p, int tool, Block block) {
		Action action = block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK;
		fire(new PlayerInteractEvent(p, action, drawer.getInventory().getItem(tool), block));
	}

	@Test
	public void theDrawerPaintsFillsAndClearsTheBoard() {
		makeGame();
		Game game = start(op, bob);
		drawer = game.getBuilder();
		// With two players, whoever isn't drawing is the guesser.
		Player other = drawer == op ? bob : op;
		Block palette = world.getBlockAt(9, 64, 0);
		palette.setType(Material.WOOL);
		palette.setData(DyeColor.RED.getWoolData());
		Block painted = world.getBlockAt(2, 71, 10), corner = world.getBlockAt(4, 73, 10);

		use(drawer, 0, palette);
		assertEquals(DyeColor.RED, DrawEvents.color);
		use(drawer, 0, painted);
		// The guesser brushes and fills with the drawer's items; the asserts below show neither
		// had any effect.
		use(other, 0, corner);
		use(other, 1, null);
		assertEquals(DyeColor.RED.getWoolData(), painted.getData());
		assertEquals(Material.WOOL, corner.getType());
		assertEquals(0, corner.getData());
		// Fill Bucket turns every board block, the untouched corner included, to the picked red.
		use(drawer, 1, null);
		assertEquals(DyeColor.RED.getWoolData(), corner.getData());
		// Clear leaves the board as wool with data 0 instead of removing the blocks.
		use(drawer, 2, null);
		assertEquals(0, painted.getData());
		assertEquals(Material.WOOL, painted.getType());
	}

	@Test
	public void playersInAGameAreProtectedAndNobodyBreaksABoard() {
		makeGame();
		cmd(bob, "gmt join 1");
		for (Player p : new Player[] { bob, op }) {
			boolean inGame = p == bob;
			// Only Bob has joined, so each event is cancelled for him and not for Op. (9,64,9) is
			// off the board, so the break result there depends only on the player.
			assertEquals(inGame, fire(new FoodLevelChangeEvent(p)).isCancelled());
			assertEquals(inGame, fire(new EntityDamageEvent(p)).isCancelled());
			assertEquals(inGame, fire(new BlockBreakEvent(world.getBlockAt(9, 64, 9), p)).isCancelled());
			assertEquals(inGame, fire(new InventoryClickEvent(p, p.getInventory(), 0)).isCancelled());
		}
		// A board block can't be broken even by Op, who is in no game.
		assertEquals(true, fire(new BlockBreakEvent(world.getBlockAt(2, 71, 10), op)).isCancelled());
	}
}
