// Stand-in for a WorldEdit region: a cuboid between two points, lowest and highest on each axis.
package com.sk89q.worldedit.regions;

import org.bukkit.Location;

public class Region {
	private final Location min, max;

	public Region(Location min, Location max) {
		this.min = min;
		this.max = max;
	}

	public Location getMinimumPoint() {
		return min;
	}

	public Location getMaximumPoint() {
		return max;
	}
}
