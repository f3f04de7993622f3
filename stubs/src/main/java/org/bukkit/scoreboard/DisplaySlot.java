// Stand-in for Bukkit's scoreboard display slots.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	/**
	 * Only the sidebar; Bukkit also has BELOW_NAME and PLAYER_LIST.
	 */
	SIDEBAR
}
