// Stand-in for the Bukkit server: one world named "world", the players online, plugins, scheduler
// and scoreboards. join, quit and chat do what a connecting, leaving or talking client makes the
// server do.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final PluginManager pluginManager;
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();

	/** Plugins keep their data under folder/plugins/NAME. */
	public Server(File folder) {
		pluginManager = new PluginManager(new File(folder, "plugins"));
		worlds.put("world", new World("world"));
		Bukkit.setServer(this);
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	/**
	 * Replaces any world of that name with a new empty one, while Bukkit returns the world already
	 * loaded.
	 */
	public World createWorld(String name) {
		worlds.put(name, new World(name));
		return worlds.get(name);
	}

	public World getWorld(String name) {
		return name == null ? null : worlds.get(name);
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Player join(String name, boolean op) {
		Player player = new Player(name, new Location(getWorld("world"), 0, 64, 0));
		player.setOp(op);
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName());
	}

	/**
	 * Every player online gets the message unchanged as "<NAME> text"; Bukkit instead sends the
	 * event's message in the event's format to the event's recipients, which listeners may change.
	 */
	public void chat(Player player, String message) {
		if (!pluginManager.callEvent(new AsyncPlayerChatEvent(player, message)).isCancelled()) {
			for (Player p : players.values()) {
				p.sendMessage("<" + player.getName() + "> " + message);
			}
		}
	}

	/** Runs a command line without its slash, such as "gmt join 1" or "/pos1". */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = pluginManager.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
