package com.rc.gmt.util;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Builds a sidebar that shows a title and its lines from top to bottom.
 */
public class ScoreboardUtil {

	private String title;
	/**
	 * Each line is also the name of its score entry, so two identical lines would share one entry.
	 */
	private ArrayList<String> lines = new ArrayList<String>();
	private int blanks = 0;
	private Scoreboard board;

	public ScoreboardUtil(String title) {
		this.title = title;
	}

	// Each blank line is a different colour code, so that no two blank entries are the same
	public void blankLine() {
		// Once blanks passes the last ChatColor value, another blank line runs off the end of the
		// array.
		lines.add(ChatColor.values()[blanks++].toString());
	}

	public void add(String line) {
		lines.add(line);
	}

	// The first line gets the highest score, so it is shown at the top
	public void build() {
		board = Bukkit.getScoreboardManager().getNewScoreboard();
		// Each build makes a fresh scoreboard, so the objective name "gmt" never clashes.
		Objective objective = board.registerNewObjective("gmt", "dummy");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		objective.setDisplayName(title);
		for (int i = 0; i < lines.size(); i++) {
			// With three lines the scores are 3, 2 and 1, top to bottom.
			objective.getScore(lines.get(i)).setScore(lines.size() - i);
		}
	}

	public void send(Player p) {
		p.setScoreboard(board);
	}

	// Takes every line off the board, so that it can be filled again
	public void reset() {
		// Before the first build there is no board, but the lines are still cleared.
		if (board != null) {
			for (String line : lines) {
				board.resetScores(line);
			}
		}
		lines.clear();
		blanks = 0;
	}
}
