package com.rc.gmt;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the plugin as the server does (plugin.yml, main class, onEnable) in a fresh folder, with
 * the operator Op and the player Bob online.
 */
public abstract class Harness {
	/**
	 * Each test gets a new, empty plugin folder.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected Server server;
	protected World world;
	protected File data;
	protected Player op, bob;

	@Before
	public void startServer() throws Exception {
		data = new File(folder.getRoot(), "plugins/GuessMyThing");
		// This runs before enabling, so files written here are found by onEnable.
		beforeEnable();
		restart();
		op = server.join("Op", true);
		bob = server.join("Bob", false);
	}

	protected void beforeEnable() throws Exception {
	}

	protected void restart() throws Exception {
		server = new Server(folder.getRoot());
		world = server.getWorld("world");
		PluginManager pm = server.getPluginManager();
		// WorldEdit is enabled first, with /pos1 and /pos2, because the plugin reads its
		// selection.
		pm.enablePlugin(pm.addPlugin(new WorldEditPlugin(), "WorldEdit", Arrays.asList("/pos1", "/pos2")));
		// This loads the plugin from plugin.yml on the test classpath.
		pm.enablePlugin(pm.loadPlugin(getClass().getClassLoader()));
	}

	protected void cmd(Player p, String line) {
		server.dispatchCommand(p, line);
	}

	/**
	 * The player is moved first, because the setup commands use where he stands.
	 */
	protected void cmd(Player p, int x, int y, int z, String line) {
		p.teleport(new Location(world, x, y, z));
		cmd(p, line);
	}

	protected void waitSeconds(int seconds) {
		// There are 20 ticks per second, so waitSeconds(3) runs 60 ticks.
		server.getScheduler().tick(seconds * 20);
	}

	protected <T extends Event> T fire(T event) {
		return server.getPluginManager().callEvent(event);
	}

	protected String last(Player p) {
		// This throws if the player has received nothing.
		return p.received.get(p.received.size() - 1);
	}

	protected boolean got(Player p, String text) {
		for (String s : p.received) {
			// It is a substring match, so part of a message is enough.
			if (s.contains(text)) {
				return true;
			}
		}
		return false;
	}

	protected YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File(data, name));
	}

	protected Game game() {
		return GameManager.getInstance().getGame(1);
	}

	/**
	 * Game 1: board x 0-4, y 70-73 at z 10; main lobby 0 64 0, game lobby 20 64 20, drawer spawn
	 * 2 71 8, spawns 0 64 5 and 2 64 5.
	 */
	protected Game makeGame() {
		cmd(op, 0, 64, 0, "gmt setlobby");
		return makeGame(1, 0);
	}

	/** Game id as game 1 is made, with its board, drawer spawn and spawns moved x blocks east. */
	protected Game makeGame(int id, int x) {
		cmd(op, x, 70, 10, "/pos1");
		cmd(op, x + 4, 73, 10, "/pos2");
		cmd(op, "gmt create");
		cmd(op, 20, 64, 20, "gmt setgamelobby " + id);
		cmd(op, x + 2, 71, 8, "gmt setdrawerspawn " + id);
		cmd(op, x, 64, 5, "gmt setspawn " + id);
		cmd(op, x + 2, 64, 5, "gmt setspawn " + id);
		return GameManager.getInstance().getGame(id);
	}

	/** The players join game 1 and wait out the lobby and pre-game countdowns: round 1 is on. */
	protected Game start(Player... players) {
		for (Player p : players) {
			cmd(p, "gmt join 1");
		}
		// 31 seconds carry the lobby into COUNTDOWN and 11 more into round 1. This needs at least
		// two players.
		waitSeconds(42);
		return game();
	}
}
