// Stand-in for Bukkit's dye colours, in the order of their wool data values 0 to 15.
package org.bukkit;

public enum DyeColor {
	WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

	public byte getWoolData() {
		return (byte) ordinal();
	}

	public static DyeColor getByWoolData(byte data) {
		return data >= 0 && data < 16 ? values()[data] : null;
	}
}
