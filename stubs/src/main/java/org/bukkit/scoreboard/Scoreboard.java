// Stand-in for a Bukkit scoreboard: its objectives, each maybe shown in a display slot.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public class Scoreboard {
	private final List<Objective> objectives = new ArrayList<Objective>();

	public Objective registerNewObjective(String name, String criteria) {
		// Name and criteria are ignored; Bukkit rejects a taken name.
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective o : objectives) {
			if (o.getDisplaySlot() == slot) {
				return o;
			}
		}
		return null;
	}

	public void resetScores(String entry) {
		for (Objective o : objectives) {
			o.scores.remove(entry);
		}
	}

	/** The sidebar as shown, colour codes stripped: its title, then its entries from the highest score down. */
	@Override
	public String toString() {
		Objective o = getObjective(DisplaySlot.SIDEBAR);
		return o == null ? "no sidebar" : ChatColor.stripColor(o.toString());
	}
}
