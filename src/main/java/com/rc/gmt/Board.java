/*
 * Wraps a cuboid of blocks between two corners and serves as the drawing surface. Game passes
 * corners already sorted per axis. Each call builds a new WorldEdit CuboidSelection from them,
 * which is used both for containment tests and for filling every block with one type through an
 * edit session.
 */
package com.rc.gmt;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.LocalWorld;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.bukkit.BukkitUtil;
import com.sk89q.worldedit.bukkit.selections.CuboidSelection;
import com.sk89q.worldedit.regions.Region;

import org.bukkit.Location;
import org.bukkit.Material;

public class Board {

	Location min;
	Location max;

	public Board(Location min, Location max) {
		this.max = max;
		this.min = min;
	}

	public boolean containsBlock(Location v) {
		return getArea().contains(v);
	}

	public CuboidSelection getArea() {
		return new CuboidSelection(min.getWorld(), min, max);
	}
	
	/**
	 * Fills every block of the area with m and the data value, using the legacy numeric id API,
	 * hence the suppressed warning. clear uses data 0, which is white wool.
	 */
	@SuppressWarnings("deprecation")
	public void set(Material m, int data) {
		Region region = null;
		try {
			region = getArea().getRegionSelector().getRegion();
		} catch (IncompleteRegionException e1) {
			e1.printStackTrace();
		}
		LocalWorld localWorld = BukkitUtil.getLocalWorld(getArea().getWorld());
		EditSession editSession = WorldEdit.getInstance().getEditSessionFactory().getEditSession(localWorld, -1);
		
		BaseBlock baseBlock = new BaseBlock(m.getId(), data);
		try {
			editSession.setBlocks(region, baseBlock);
		} catch (MaxChangedBlocksException e) {
			e.printStackTrace();
		}

	}
	
	public void clear() {
		set(Material.WOOL, 0);
	}
	
	
	public Location getMax() {
		return max;
	}
	public Location getMin() {
		return min;
	}

}
