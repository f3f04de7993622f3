/*
 * Tests the plugin's life cycle and shared helpers: the files written on enable, games disabled on
 * shutdown and reloaded on restart, the /gmt help listing, the refusal of non-players, and saving
 * a location to YAML and loading it back.
 */
package com.rc.gmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class PluginTest extends Harness {

	@Test
	public void enablingWritesTheFilesAndLoadsTheGamesAndDisablingStopsThem() throws Exception {
		// Enabling over an empty folder writes config.yml, games.yml and words.yml with defaults.
		assertTrue(file("config.yml").getBoolean("compass-on-join"));
		assertTrue(new File(data, "games.yml").exists());
		assertTrue(file("words.yml").getStringList("words").contains("Lion"));
		makeGame();
		cmd(bob, "gmt join 1");
		// Disabling puts each game in DISABLED and sends its players to the main lobby at z 0.
		server.getPluginManager().disablePlugins();
		assertEquals(Game.GameState.DISABLED, game().getState());
		assertTrue(got(bob, "Game Stopped!"));
		assertEquals(0, bob.getLocation().getBlockZ());

		// restart() starts a new server over the same folder, so game 1 loads from games.yml with
		// both spawns and in WAITING.
		restart();
		assertEquals(1, GameManager.getInstance().getGameCount());
		assertEquals(2, game().getSpawns().size());
		assertEquals(Game.GameState.WAITING, game().getState());
	}

	@Test
	public void gmtWithNoOrAnUnknownSubcommandShowsEveryHelpLine() {
		cmd(op, "gmt");
		// Ten subcommands give one help line each; an unknown name sends all ten again, for 20.
		assertEquals(10, op.received.size());
		assertTrue(got(op, "/gmt setdrawerspawn <ID> - Set the drawer spawn for a game"));
		cmd(op, "gmt dance");
		assertEquals(20, op.received.size());

		final List<String> said = new ArrayList<String>();
		// A sender that isn't a Player is refused, even as an operator.
		server.dispatchCommand(new CommandSender() {
			public void sendMessage(String message) {
				said.add(message);
			}

			public String getName() {
				return "CONSOLE";
			}

			public boolean isOp() {
				return true;
			}
		}, "gmt listgames");
		assertTrue(said.get(0).endsWith("This command is only for players!"));
	}

	@Test
	public void aLocationSavedToAFileLoadsBackWithItsWorldAndExactCoordinates() throws Exception {
		YamlConfiguration config = new YamlConfiguration();
		// Fractional and negative values show the round trip keeps exact coordinates, not block
		// ones.
		GuessMyThing.saveLocation(new Location(world, 1.5, 64.25, -3.75), config);
		File file = new File(data, "location.yml");
		config.save(file);
		Location loaded = GuessMyThing.loadLocation(YamlConfiguration.loadConfiguration(file));
		assertEquals(world, loaded.getWorld());
		assertEquals("1.5 64.25 -3.75", loaded.getX() + " " + loaded.getY() + " " + loaded.getZ());
	}

	@Test(timeout = 20000)
	public void aGameCountAboveTheGamesInGamesYmlStillLoadsThem() throws Exception {
		makeGame();
		YamlConfiguration games = file("games.yml");
		// games.num claims 3 games while only game 1 is stored. Loading must still finish within
		// the 20-second timeout and give one game.
		games.set("games.num", 3);
		games.save(new File(data, "games.yml"));
		restart();
		assertEquals(1, GameManager.getInstance().getGameCount());
	}
}
