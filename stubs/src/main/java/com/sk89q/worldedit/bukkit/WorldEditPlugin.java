// Stand-in for the WorldEdit plugin: a player's //pos1 and //pos2 (the commands "/pos1" and
// "/pos2") mark the corners of that player's cuboid selection at the player's block.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.bukkit.selections.CuboidSelection;
import com.sk89q.worldedit.bukkit.selections.Selection;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldEditPlugin extends JavaPlugin {
	private final Map<Player, Location[]> positions = new HashMap<Player, Location[]>();

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player player = (Player) sender;
		Location[] corners = positions.containsKey(player) ? positions.get(player) : new Location[2];
		int which = label.equals("/pos1") ? 0 : 1;
		Location l = player.getLocation();
		corners[which] = new Location(l.getWorld(), l.getBlockX(), l.getBlockY(), l.getBlockZ());
		positions.put(player, corners);
		player.sendMessage((which == 0 ? "First" : "Second") + " position set to (" + l.getBlockX() + ", " + l.getBlockY() + ", "
				+ l.getBlockZ() + ").");
		return true;
	}

	/** Null until both corners are set. */
	public Selection getSelection(Player player) {
		Location[] corners = positions.get(player);
		if (corners == null || corners[0] == null || corners[1] == null) {
			return null;
		}
		return new CuboidSelection(corners[0].getWorld(), corners[0], corners[1]);
	}
}
