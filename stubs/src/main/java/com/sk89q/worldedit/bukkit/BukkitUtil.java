// Stand-in for WorldEdit's bridge from Bukkit worlds.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.LocalWorld;

import org.bukkit.World;

public class BukkitUtil {
	public static LocalWorld getLocalWorld(World world) {
		return new LocalWorld(world);
	}
}
