// Stand-in for the Bukkit 1.8 sounds the plugin plays.
package org.bukkit;

public enum Sound {
	LEVEL_UP, NOTE_PIANO, NOTE_STICKS, ITEM_PICKUP
}
