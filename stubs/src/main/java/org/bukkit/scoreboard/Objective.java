// Stand-in for a Bukkit scoreboard objective: a title and a score for each entry.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {
	final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
	private String displayName = "";
	private DisplaySlot slot;

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	/**
	 * Another objective keeps the same slot here; in Bukkit it is taken off that slot.
	 */
	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public Score getScore(final String entry) {
		return new Score() {
			public void setScore(int score) {
				scores.put(entry, score);
			}
		};
	}

	@Override
	public String toString() {
		List<Map.Entry<String, Integer>> lines = new ArrayList<Map.Entry<String, Integer>>(scores.entrySet());
		lines.sort((a, b) -> b.getValue() - a.getValue());
		StringBuilder out = new StringBuilder(displayName);
		for (Map.Entry<String, Integer> line : lines) {
			out.append(" / ").append(line.getKey());
		}
		return out.toString();
	}
}
