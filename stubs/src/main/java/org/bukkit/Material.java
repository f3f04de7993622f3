// Stand-in for the Bukkit 1.8 materials in use here, with their numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), WOOL(35), TNT(46), WOOD_SWORD(268), BUCKET(325), COMPASS(345), EMERALD(388);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
