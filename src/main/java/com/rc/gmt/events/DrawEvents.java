/*
 * Turns right-clicks by the drawer of a started game into drawing: the held item's display name
 * chooses Brush, Fill Bucket or Clear. The single static colour is shared by every game and
 * player, and the brush changes it by picking up wool off the board.
 */
package com.rc.gmt.events;

import com.rc.gmt.Game;
import com.rc.gmt.GameManager;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class DrawEvents implements Listener {

	// The colour the drawer paints with
	public static DyeColor color = DyeColor.BLACK;

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onDraw(PlayerInteractEvent event) {
		// Null when the player is in no game, which the guard below treats as nothing to do.
		Game game = GameManager.getInstance().getPlayerGame(event.getPlayer());
		// Only the drawer of a running game uses the tools
		if (game == null || !game.isStarted() || game.getBuilder() != event.getPlayer() || event.getItem() == null
				|| !event.getItem().hasItemMeta()) {
			return;
		}
		String tool = event.getItem().getItemMeta().getDisplayName();
		Block block = event.getClickedBlock();
		// A Brush click in the air has no block, falls through to the final branch and returns
		// uncancelled.
		if ("Brush".equals(tool) && block != null) {
			if (game.isBlockInBoard(block.getLocation())) {
				block.setType(Material.WOOL);
				block.setData(color.getWoolData());
			} else if (block.getType() == Material.WOOL) {
				// Wool off the board is the palette
				color = DyeColor.getByWoolData(block.getData());
			}
		} else if ("Fill Bucket".equals(tool)) {
			game.getBoard().set(Material.WOOL, color.getWoolData());
		} else if ("Clear".equals(tool)) {
			game.getBoard().clear();
		} else {
			return;
		}
		// Reached only for a recognised tool, so any other interaction by the drawer goes ahead as
		// normal.
		event.setCancelled(true);
	}
}
