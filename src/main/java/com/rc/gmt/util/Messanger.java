package com.rc.gmt.util;

import org.bukkit.entity.Player;

public class Messanger {

	// Shows the text above the player's hotbar
	public static void setMessage(Player p, String msg) {
		p.sendActionBar(msg);
	}

	// Shows a title and subtitle in the middle of the player's screen; times are in ticks
	public static void setTitle(Player p, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		// Twenty ticks make one second, so a fadeIn of 10 is half a second.
		p.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
	}
}
