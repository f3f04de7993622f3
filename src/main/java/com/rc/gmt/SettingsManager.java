/*
 * Manages the plugin's config.yml through the plugin and a separate games.yml that it loads and
 * saves itself. setup must run before any other call: it stores the plugin, makes sure both files
 * exist and loads games.yml into memory. Per-game data sits under games.<id> with lobby,
 * drawerspawn and spawns subsections; setters store block coordinates and save at once, and
 * getters rebuild Locations from them, reading 0 for unset coordinates.
 */
package com.rc.gmt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class SettingsManager {

	private static SettingsManager instance = new SettingsManager();

	/**
	 * Static so the static getGameWorld can reach the server; null until setup runs.
	 */
	private static Plugin p;

	private FileConfiguration games;
	private File gamesFile;

	public static SettingsManager getInstance() {
		return instance;
	}

	public void setup(Plugin p) {
		SettingsManager.p = p;

		// Defaults are copied into the live config, and saveDefaultConfig writes the bundled
		// config.yml only when none exists yet.
		p.getConfig().options().copyDefaults(true);
		p.saveDefaultConfig();

		gamesFile = new File(p.getDataFolder(), "games.yml");

		try {
			// An empty file gives loadConfiguration and save a target; a failure here is only
			// printed.
			if (!gamesFile.exists()) {
				gamesFile.createNewFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		reloadGames();
		saveGames();

		// Reloading replaces the config, so the new one copies the defaults again before saving.
		reloadConfig();
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	public void set(String key, Object value) {
		p.getConfig().set(key, value);
	}

	public void saveConfig() {
		p.saveConfig();
	}

	public void reloadConfig() {
		p.reloadConfig();
	}

	public FileConfiguration getConfig() {
		return p.getConfig();
	}

	public FileConfiguration getGames() {
		return games;
	}

	/**
	 * Returns null when the game has no stored world, and the server gives null for a world that
	 * is not loaded.
	 */
	public static World getGameWorld(int game) {
		if (getInstance().getGames().getString("games." + game + ".world") == null)
			return null;
		return p.getServer().getWorld(getInstance().getGames().getString("games." + game + ".world"));
	}

	/**
	 * Reloads the custom games.yml file
	 */
	public void reloadGames() {
		// Replaces the in-memory object and drops unsaved changes, so callers must fetch it again
		// through getGames instead of keeping the old one.
		games = YamlConfiguration.loadConfiguration(gamesFile);
	}

	/**
	 * Saves the config to games.yml
	 */
	public void saveGames() {
		try {
			games.save(gamesFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getSpawnCount(int gameid) {
		return GameManager.getInstance().getGame(gameid).getSpawns().size();
	}

	/**
	 * Coordinates are stored as whole blocks, so the location lands on a block's corner, not its
	 * centre.
	 */
	public Location getLobby() {
		return new Location(Bukkit.getWorld(getConfig().getString("lobby.world")), getConfig().getInt("lobby.x"),
				getConfig().getInt("lobby.y"), getConfig().getInt("lobby.z"));
	}

	public Location getGameLobby(int gameid) {
		return new Location(Bukkit.getWorld(games.getString("games." + gameid + ".lobby.world")), games.getInt("games." + gameid + ".lobby.x"), games.getInt("games." + gameid + ".lobby.y"),
				games.getInt("games." + gameid + ".lobby.z"));
	}

	public void setGameLobbySpawn(int gameid, Location l) {
		games.set("games." + gameid + ".lobby.world", l.getWorld().getName());
		games.set("games." + gameid + ".lobby.x", l.getBlockX());
		games.set("games." + gameid + ".lobby.y", l.getBlockY());
		games.set("games." + gameid + ".lobby.z", l.getBlockZ());

		saveGames();
	}

	public Location getBuilderSpawn(int gameid) {
		return new Location(Bukkit.getWorld(games.getString("games." + gameid + ".drawerspawn.world")), games.getInt("games." + gameid + ".drawerspawn.x"), games.getInt("games." + gameid + ".drawerspawn.y"),
				games.getInt("games." + gameid + ".drawerspawn.z"));
	}

	public void setBuilderSpawn(int gameid, Location l) {
		games.set("games." + gameid + ".drawerspawn.world", l.getWorld().getName());
		games.set("games." + gameid + ".drawerspawn.x", l.getBlockX());
		games.set("games." + gameid + ".drawerspawn.y", l.getBlockY());
		games.set("games." + gameid + ".drawerspawn.z", l.getBlockZ());
		saveGames();
	}

	/**
	 * Spawns store only x, y and z; the world comes from the game's world entry and is null when
	 * that is unset.
	 */
	public Location getSpawnPoint(int gameid, int spawnid) {
		return new Location(getGameWorld(gameid), games.getInt("games." + gameid + ".spawns." + spawnid + ".x"),
				games.getInt("games." + gameid + ".spawns." + spawnid + ".y"),
				games.getInt("games." + gameid + ".spawns." + spawnid + ".z"));
	}

	public void setLobby(Location l) {
		getConfig().set("lobby.world", l.getWorld().getName());
		getConfig().set("lobby.x", l.getBlockX());
		getConfig().set("lobby.y", l.getBlockY());
		getConfig().set("lobby.z", l.getBlockZ());
		saveConfig();
	}

	/**
	 * The file gets block coordinates, but the Game is handed the original location, fractional
	 * parts included.
	 */
	public void setSpawn(int gameid, int spawnid, Location loc) {
		games.set("games." + gameid + ".spawns." + spawnid + ".x", loc.getBlockX());
		games.set("games." + gameid + ".spawns." + spawnid + ".y", loc.getBlockY());
		games.set("games." + gameid + ".spawns." + spawnid + ".z", loc.getBlockZ());
		try {
			games.save(gamesFile);
		} catch (IOException e) {
			e.printStackTrace();
		}

		GameManager.getInstance().getGame(gameid).addSpawn(loc);
	}

	/**
	 * Copies a classpath resource of this name into the data folder line by line, overwriting any
	 * file there; a name without a leading slash resolves against this class's package.
	 */
	public void loadFile(String file) {
		File target = new File(p.getDataFolder(), file);
		System.out.println("Creating file: " + target.getAbsolutePath());
		try {
			target.createNewFile();
			FileWriter out = new FileWriter(target);
			System.out.println(file);
			InputStream is = getClass().getResourceAsStream(file);
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String line;
			while ((line = br.readLine()) != null) {
				out.write(line + "\n");
				System.out.println(line);
			}
			out.flush();
			is.close();
			isr.close();
			br.close();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
