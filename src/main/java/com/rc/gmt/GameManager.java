/*
 * Keeps the in-memory list of Game objects and mirrors it to the games section of
 * SettingsManager's games.yml. SettingsManager must be set up before setup here, since loading
 * reads its games config. Lookups by id, player or block walk the list and return the first match,
 * or -1 or null when none matches. Creating an arena stores a WorldEdit selection's corners under
 * a new id, saves, and appends a Game; removing one drops it and rewrites the stored count.
 */
package com.rc.gmt;

import com.rc.gmt.countdowns.GameCountdown;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.bukkit.selections.Selection;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class GameManager {

	/**
	 * Set only by setup, so getPlugin and the WorldEdit calls see null before it runs.
	 */
	private GuessMyThing p;

	private static GameManager instance = new GameManager();

	private ArrayList<Game> games = new ArrayList<>();

	public static GameManager getInstance() {
		return instance;
	}

	public void setup(GuessMyThing p) {
		this.p = p;
		LoadGames();
	}

	public Plugin getPlugin() {
		return this.p;
	}

	public void reloadGames() {
		LoadGames();
	}

	public void LoadGames() {
		FileConfiguration c = SettingsManager.getInstance().getGames();

		// Clearing first lets reloadGames rebuild the list without games since removed from the
		// file.
		games.clear();

		int no = c.getInt("games.num", 0);

		int loaded = 0;

		// The highest id in the file ends the walk below, even if "games.num" exceeds the games
		// actually present.
		int last = 0;
		if (no > 0) {
			// Only all-digit keys count, so the num entry stored beside the ids is ignored.
			for (String key : c.getConfigurationSection("games").getKeys(false)) {
				if (key.matches("[0-9]+"))
					last = Math.max(last, Integer.parseInt(key));
			}
		}

		// Ids can have gaps after removals, so this walks upward until "games.num" games with a
		// board corner are found.
		for (int id = 1; loaded < no && id <= last; id++) {
			// Example: num 2 with ids 1 and 3 stored gives last 3, so id 1 loads, id 2 is skipped
			// for having no corner, and id 3 loads.
			if (c.isSet("games." + id + ".board.corner1.x")) {
				System.out.println("Loading Game: " + id);
				loaded++;
				games.add(new Game(id));
			}
		}
	}

	/**
	 * Returns the id of the game whose board contains the given block location,
	 * or -1 if no board contains it
	 * 
	 * @param location
	 *            Location of the block to look up
	 * @return Game's id, or -1 if no game is found
	 */
	public int getBlockGameId(Location location) {
		// The first match wins, so where boards overlap, the game earlier in the list is returned.
		for (Game g : games) {
			if (g.isBlockInBoard(location))
				return g.getID();
		}
		return -1;
	}

	public int getPlayerGameId(Player p) {
		for (Game g : games) {
			if (g.containsPlayer(p))
				return g.getID();
		}
		return -1;
	}

	public boolean isPlayerActive(Player p) {
		for (Game g : games) {
			if (g.containsPlayer(p))
				return true;
		}
		return false;
	}

	public boolean isPlayerInactive(Player p) {
		for (Game g : games) {
			if (g.containsPlayer(p))
				return false;
		}
		return true;
	}

	public int getGameCount() {
		return games.size();
	}

	/**
	 * Linear search by id that returns null for an id not in the list, which addPlayer checks.
	 */
	public Game getGame(int id) {
		for (Game g : games) {
			if (g.getID() == id)
				return g;
		}
		return null;
	}

	public void enableGame(int id) {
		getGame(id).enable();
	}

	/**
	 * Returns the live list, so callers see later reloads, additions and removals.
	 */
	public ArrayList<Game> getGames() {
		return this.games;
	}

	public Game.GameState getGameState(int id) {
		for (Game g : games) {
			if (g.getID() == id) {
				return g.getState();
			}
		}
		return null;
	}

	public void startGame(int id) {
		new GameCountdown(getGame(id), 10);
	}

	public void addPlayer(Player p, int id) {
		Game game = getGame(id);

		if (game == null) {
			p.sendMessage(GuessMyThing.prefix + ChatColor.RED + "A game with the ID " + id + " doesn't exist!");
			return;
		}

		getGame(id).addPlayer(p);
	}

	public void autoAddPlayer(Player p) {
		Game smallest = null;

		// Started or full games are skipped; if every game is, smallest stays null and the player
		// gets the message below.
		for (Game game : this.games) {
			if (game.isStarted() || game.isFull())
				continue;
			smallest = game;
			if (game.getPlayers().size() > smallest.getPlayers().size()) {
				smallest = game;
				break;
			}
		}

		if (smallest == null) {
			p.sendMessage(GuessMyThing.prefix + ChatColor.RED + "There are currently no joinable games!");
			return;
		}

		smallest.addPlayer(p);
	}

	public WorldEditPlugin getWorldEdit() {
		return p.getWorldEdit();
	}

	public void createArenaFromSelection(Player pl) {
		FileConfiguration c = SettingsManager.getInstance().getGames();
		WorldEditPlugin we = p.getWorldEdit();

		Selection sel = we.getSelection(pl);

		if (sel == null) {
			pl.sendMessage(GuessMyThing.prefix + ChatColor.RED + "Please select a board using WorldEdit!");
			return;
		}

		Location max = sel.getMaximumPoint();
		Location min = sel.getMinimumPoint();

		// The stored count rises by one, while the new id is one past the last game in the list,
		// or 1 for an empty list; with games 1, 2 and 4 loaded the new id is 5.
		int no = c.getInt("games.num") + 1;
		c.set("games.num", no);
		if (games.size() == 0)
			no = 1;
		else {
			Game g = games.get(games.size() - 1);
			no = g.getID() + 1;
		}
		// Clearing spawns drops any left under this id from an earlier game.
		c.set("games." + no + ".spawns", null);
		c.set("games." + no + ".world", max.getWorld().getName());
		c.set("games." + no + ".board.corner1.x", max.getBlockX());
		c.set("games." + no + ".board.corner1.y", max.getBlockY());
		c.set("games." + no + ".board.corner1.z", max.getBlockZ());
		c.set("games." + no + ".board.corner2.x", min.getBlockX());
		c.set("games." + no + ".board.corner2.y", min.getBlockY());
		c.set("games." + no + ".board.corner2.z", min.getBlockZ());

		SettingsManager.getInstance().saveGames();
		addGame(no);

		pl.sendMessage(GuessMyThing.prefix + ChatColor.GREEN + "Successfully created game " + no + "!");
	}

	private void addGame(int no) {
		Game game = new Game(no);
		games.add(game);
	}

	public void removeGame(int id) {
		// Loops over an array copy so removing from the list does not disturb the iteration.
		for (Game g : this.games.toArray(new Game[0])) {
			if (g.getID() == id) {
				this.games.remove(getGame(id));
			}
		}
		// The section is deleted and the count set to the list size even when no game had this id.
		SettingsManager.getInstance().getGames().set("games." + id, null);
		SettingsManager.getInstance().getGames().set("games.num", this.games.size());
		SettingsManager.getInstance().saveGames();
	}

	public Game getPlayerGame(Player p) {
		// A player in no game gives id -1, which no game has, so this returns null.
		return getGame(getPlayerGameId(p));
	}
}
