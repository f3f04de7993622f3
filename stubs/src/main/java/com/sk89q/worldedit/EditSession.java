// Stand-in for a WorldEdit edit session: it writes blocks into the world straight away.
package com.sk89q.worldedit;

import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.regions.Region;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class EditSession {
	private final LocalWorld world;
	private final int maxBlocks;

	public EditSession(LocalWorld world, int maxBlocks) {
		this.world = world;
		this.maxBlocks = maxBlocks;
	}

	/** Sets every block of the region; returns how many were set. */
	public int setBlocks(Region region, BaseBlock block) throws MaxChangedBlocksException {
		int changed = 0;
		for (int x = region.getMinimumPoint().getBlockX(); x <= region.getMaximumPoint().getBlockX(); x++) {
			for (int y = region.getMinimumPoint().getBlockY(); y <= region.getMaximumPoint().getBlockY(); y++) {
				for (int z = region.getMinimumPoint().getBlockZ(); z <= region.getMaximumPoint().getBlockZ(); z++) {
					if (maxBlocks >= 0 && changed >= maxBlocks) {
						throw new MaxChangedBlocksException();
					}
					Block b = world.getWorld().getBlockAt(x, y, z);
					b.setType(Material.getMaterial(block.getId()));
					b.setData((byte) block.getData());
					changed++;
				}
			}
		}
		return changed;
	}
}
