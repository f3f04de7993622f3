// Stand-in for WorldEdit's entry point: it hands out edit sessions.
package com.sk89q.worldedit;

public class WorldEdit {
	private static final WorldEdit instance = new WorldEdit();

	public static WorldEdit getInstance() {
		return instance;
	}

	public EditSessionFactory getEditSessionFactory() {
		return new EditSessionFactory();
	}
}
