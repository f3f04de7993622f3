// Stand-in for WorldEdit's maker of edit sessions.
package com.sk89q.worldedit;

public class EditSessionFactory {
	/** maxBlocks below 0 sets no limit. */
	public EditSession getEditSession(LocalWorld world, int maxBlocks) {
		return new EditSession(world, maxBlocks);
	}
}
