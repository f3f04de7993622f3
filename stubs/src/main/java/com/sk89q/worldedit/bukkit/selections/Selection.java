// Stand-in for a WorldEdit selection as Bukkit plugins see it.
package com.sk89q.worldedit.bukkit.selections;

import org.bukkit.Location;

public interface Selection {
	Location getMinimumPoint();

	Location getMaximumPoint();
}
