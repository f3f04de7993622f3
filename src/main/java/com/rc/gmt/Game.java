/*
 * Runs one round-based drawing and guessing match: it loads its board and spawns from the games
 * config, keeps each player's score in the players map, and moves through the GameState values. A
 * second player joining moves WAITING to LOBBY with a lobby countdown, goToPreGame sets COUNTDOWN
 * and places players, startGame sets INGAME and starts the rounds, and stop returns to WAITING.
 * Each round picks a word and a builder who has not drawn yet, shows a masked hint, clears the
 * board and starts a round countdown, while setGotWord scores guesses. Each phase timer is a
 * countdown object bound to this game, and cancelCountdowns stops all five kinds.
 */
package com.rc.gmt;

import com.rc.gmt.countdowns.EndGameCountdown;
import com.rc.gmt.countdowns.GameCountdown;
import com.rc.gmt.countdowns.IntermissionCountdown;
import com.rc.gmt.countdowns.LobbyCountdown;
import com.rc.gmt.countdowns.RoundCountdown;
import com.rc.gmt.events.DrawEvents;
import com.rc.gmt.util.Messanger;
import com.rc.gmt.util.ScoreboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Game {
	
	private int gameID;
	private Board board;
	private GameState state;
	/**
	 * Guesser spawn points read from config in init; getSpawn hands them out in list order.
	 */
	private ArrayList<Location> spawns;
	public enum GameState { INGAME, WAITING, DISABLED, COUNTDOWN, LOBBY }
	/**
	 * Each player in the game mapped to their score; joining sets 0, and the key order decides
	 * builder choice, score rows and the winner scan.
	 */
	private HashMap<Player, Integer> players = new HashMap<Player, Integer>();
	private Player builder;
	/**
	 * Players who have drawn in the current rotation; cleared once it is as long as players.
	 */
	private ArrayList<Player> hasBeenBuilder = new ArrayList<Player>();
	private String word;
	/**
	 * Copy of word that revealed hint letters are taken from, so indexes match hintWord.
	 */
	private String wordDup;
	/**
	 * Masked word with one underscore per ASCII letter and other characters kept; addRandomLetter
	 * puts letters back.
	 */
	private StringBuilder hintWord;
	private String hint;
	/**
	 * Set by the first correct guess of a round, so only that guesser gets 3 points and the
	 * builder 2.
	 */
	private boolean hasFound = false;
	private ArrayList<Player> hasFoundWord = new ArrayList<Player>();
	private int roundNum = 0;
	/**
	 * Total rounds for the match, two per player.
	 */
	private int rounds = 0;
	private int maxPlayers = 8;
	
	private ScoreboardUtil lobbyBoard = new ScoreboardUtil("" + ChatColor.WHITE + ChatColor.BOLD + "Guess My Thing");
	private ScoreboardUtil ingameBoard = new ScoreboardUtil("" + ChatColor.WHITE + ChatColor.BOLD + "Guess My Thing");
	
	public Game(int id) {
		this.gameID = id;
		init();
	}
	
	/**
	 * Reads the board corners for this game id and sorts them per axis, so corner1 x=10 and
	 * corner2 x=-5 give min x=-5 and max x=10, with y and z handled the same way. Keys that are
	 * missing read as 0 from getInt.
	 */
	public void init() {
		FileConfiguration config = SettingsManager.getInstance().getGames();
		int x = config.getInt("games." + gameID + ".board.corner1.x");
		int y = config.getInt("games." + gameID + ".board.corner1.y");
		int z = config.getInt("games." + gameID + ".board.corner1.z");
		
		int x1 = config.getInt("games." + gameID + ".board.corner2.x");
		int y1 = config.getInt("games." + gameID + ".board.corner2.y");
		int z1 = config.getInt("games." + gameID + ".board.corner2.z");
		
		Location max = new Location(SettingsManager.getGameWorld(gameID), Math.max(x, x1), Math.max(y, y1), Math.max(z, z1));
		Location min = new Location(SettingsManager.getGameWorld(gameID), Math.min(x, x1), Math.min(y, y1), Math.min(z, z1));
		
		this.board = new Board(min, max);
		
		this.state = GameState.WAITING;
		
		this.spawns = new ArrayList<Location>();
		// Each child key under spawns is one spawn with x, y and z doubles; without that section
		// the list stays empty.
		if(SettingsManager.getInstance().getGames().contains("games." + gameID + ".spawns")) {
			for (String spawnID : SettingsManager.getInstance().getGames().getConfigurationSection("games." + gameID + ".spawns").getKeys(false)) {
				spawns.add(new Location(SettingsManager.getGameWorld(gameID), SettingsManager.getInstance().getGames().getDouble("games." + gameID + ".spawns." + spawnID + ".x"), SettingsManager.getInstance().getGames().getDouble("games." + gameID + ".spawns." + spawnID + ".y"), SettingsManager.getInstance().getGames().getDouble("games." + gameID + ".spawns." + spawnID + ".z")));
			}
		}
		
		lobbyBoard.blankLine();
		lobbyBoard.add("" + ChatColor.YELLOW + ChatColor.BOLD + "Players");
		// Shows 0 players until the first updateLobbyBoard call redraws it with the real count.
		lobbyBoard.add("" + ChatColor.WHITE + "0" + "/" + maxPlayers);
		lobbyBoard.blankLine();
		lobbyBoard.add("" + ChatColor.AQUA + ChatColor.BOLD + "Game");
		lobbyBoard.add("" + ChatColor.WHITE + gameID);
		lobbyBoard.build();
		
		// Initial in-game layout; updateIngameBoard redraws it with the round, the drawer and the
		// scores.
		ingameBoard.blankLine();
		ingameBoard.add("" + ChatColor.WHITE + "Round:");
		ingameBoard.add("" + ChatColor.YELLOW + "0");
		ingameBoard.blankLine();
		ingameBoard.add("" + ChatColor.WHITE + "Drawer:");
		ingameBoard.add("" + ChatColor.YELLOW + "None");
		ingameBoard.blankLine();
		ingameBoard.add("" + ChatColor.WHITE + "Scores:");
		ingameBoard.build();
	}
	
	public void addPlayer(Player p) {
		// Joining is allowed while WAITING, or while LOBBY with fewer than maxPlayers present.
		if(state != GameState.WAITING && (state != GameState.LOBBY || players.size() >= maxPlayers)) {
			if(state == GameState.INGAME) {
				p.sendMessage(GuessMyThing.prefix + ChatColor.RED + "That game is currently started!");
			} else if(players.size() >= maxPlayers){
				p.sendMessage(GuessMyThing.prefix + ChatColor.RED + "That game is currently full!");
			} else {
				p.sendMessage(GuessMyThing.prefix + ChatColor.RED + "Unable to join game!");
			}
			// A refused join changes nothing, above all not the state of a game counting down.
			return;

		} else {
			p.teleport(SettingsManager.getInstance().getGameLobby(gameID));
			players.put(p, 0);
			p.setGameMode(GameMode.SURVIVAL);
			p.getInventory().clear();
			p.setHealth(20);
			p.setFoodLevel(20);
			p.setFireTicks(0);
			p.sendMessage(GuessMyThing.prefix + ChatColor.GRAY + "Joined game " + gameID + "!");
			msgAll(GuessMyThing.prefix + ChatColor.GRAY + p.getName() + " joined the game!");
		}
		// A join only reaches here in WAITING or LOBBY, so this fires on the second player while
		// WAITING and starts a 30 second lobby countdown.
		if(players.size() >= 2 && !isStarted() && state != GameState.LOBBY) {
			state = GameState.LOBBY;
			new LobbyCountdown(this, 30);
		}
		updateLobbyBoard();
	}
	
	/**
	 * Starts play, or with fewer than 2 players left falls back to WAITING and sends everyone to
	 * the game lobby instead.
	 */
	public void startGame() {
		if(players.size() < 2) {
			state = GameState.WAITING;
			msgAll("" + ChatColor.RED + ChatColor.BOLD + "Not enough players to start!");
			for(Player p : players.keySet().toArray(new Player[0])) {
				p.teleport(SettingsManager.getInstance().getGameLobby(gameID));
			}
			setLevelForAll(0);
			return;
		}
		state = GameState.INGAME;
		msgAll("" + ChatColor.GOLD + ChatColor.BOLD + "The game has started!");
		for(Player p : players.keySet()) {
			ingameBoard.send(p);
		}
		playSoundForAll(Sound.LEVEL_UP);
		setLevelForAll(0);
		// Two rounds per player, so 3 players play 6 rounds.
		rounds = players.size() * 2;
		startNextRound();
	}
	
	/**
	 * Moves from the lobby phase to COUNTDOWN: players are placed on guesser spawns and a 10
	 * second countdown begins; with fewer than 2 players it returns to WAITING.
	 */
	public void goToPreGame() {
		if(players.size() < 2) {
			msgAll("" + ChatColor.RED + ChatColor.BOLD + "Not enough players to start!");
			this.state = GameState.WAITING;
			setLevelForAll(0);
			return;
		}
		this.state = GameState.COUNTDOWN;
		spawnPlayers();
		setLevelForAll(0);
		new GameCountdown(this, 10);
	}
	
	/**
	 * Advances the counter before checking it, so with rounds = 6 the seventh call starts the 5
	 * second end-game countdown instead of a round. The guess flags are reset first, so that case
	 * leaves them cleared too.
	 */
	public void startNextRound() {
		roundNum++;
		hasFound = false;
		hasFoundWord.clear();
		if(roundNum > rounds) {
			new EndGameCountdown(this, 5);
			return;
		}
		word = getRandomWord();
		wordDup = word;
		// Masks only ASCII letters, so "ice cream" becomes "___ _____". The replace with an empty
		// target then puts a space before, between and after every character, so "__" shows as " _
		// _ ".
		hintWord = new StringBuilder(wordDup.replaceAll("[a-zA-Z]", "_"));
		hint = hintWord.toString().replace("", " ");
		// getNewBuilder needs word already set, since it tells the builder what to draw.
		getNewBuilder();
		msgAll("" + ChatColor.GOLD + ChatColor.BOLD + "Round " + roundNum + ": " + ChatColor.YELLOW + ChatColor.BOLD + builder.getName() + " is drawing!");
		playSoundForAll(Sound.NOTE_PIANO);
		updateIngameBoard();
		// Wipes the previous drawing before the round timer starts.
		board.clear();
		new RoundCountdown(this, 60);
	}
	
	/**
	 * Reveals the character at one random index of the word. An index already revealed, or one
	 * holding a space or other non-letter, leaves the hint unchanged, though the sound still
	 * plays.
	 */
	public void addRandomLetter() {
		Random r = new Random();
		int ri = r.nextInt(word.length());
		hintWord.setCharAt(ri, wordDup.charAt(ri));
		hint = hintWord.toString().replace("", " ");
		playSoundForAll(Sound.ITEM_PICKUP);
	}
	
	/**
	 * Chooses the next drawer and equips them: the first player in map order not yet in
	 * hasBeenBuilder is chosen and recorded, then set flying at the builder spawn, told the word,
	 * and given items named Brush, Fill Bucket and Clear.
	 */
	public void getNewBuilder() {
		// This colour field is static, so it is shared by every game.
		DrawEvents.color = DyeColor.BLACK;
		// Once everyone still playing has drawn (players who quit are taken off the list), the
		// rotation restarts. Iteration order of the HashMap decides who draws next.
		if(hasBeenBuilder.size() >= players.size()) {
			hasBeenBuilder.clear();
		}
		for(Player p : players.keySet()) {
			if(!hasBeenBuilder.contains(p)) {
				builder = p;
				hasBeenBuilder.add(p);
				break;
			}
		}
		builder.setAllowFlight(true);
		builder.setFlying(true);
		builder.teleport(SettingsManager.getInstance().getBuilderSpawn(gameID));
		builder.sendMessage("" + ChatColor.WHITE + ChatColor.BOLD + "You must draw: " + ChatColor.GREEN + ChatColor.BOLD + word);
		
		ItemStack brush = new ItemStack(Material.WOOD_SWORD);
		ItemMeta bm = brush.getItemMeta();
		bm.setDisplayName("Brush");
		brush.setItemMeta(bm);
		
		ItemStack fill_bucket = new ItemStack(Material.BUCKET);
		ItemMeta fm = fill_bucket.getItemMeta();
		fm.setDisplayName("Fill Bucket");
		fill_bucket.setItemMeta(fm);
		
		ItemStack clear = new ItemStack(Material.TNT);
		ItemMeta cm = clear.getItemMeta();
		cm.setDisplayName("Clear");
		clear.setItemMeta(cm);
		
		builder.getInventory().addItem(brush);
		builder.getInventory().addItem(fill_bucket);
		builder.getInventory().addItem(clear);
	}
	
	/**
	 * Later calls that read builder, such as the intermission's, need a builder set again first.
	 */
	public void setBuilderToNull() {
		builder = null;
	}
	
	/**
	 * The word list must not be empty, since Random.nextInt throws for a bound of 0.
	 */
	public String getRandomWord() {
		Random r = new Random();
		int ri = r.nextInt(GuessMyThing.getWords().size());
		return GuessMyThing.getWords().get(ri);
		
	}
	
	public String getWord() {
		return word;
	}
	
	public String getHint() {
		return hint;
	}
	
	public Player getBuilder() {
		return builder;
	}
	
	/**
	 * p must already be a key in players; a missing player has no score to add to.
	 */
	public void addScore(Player p, int amnt) {
		players.replace(p, players.get(p) + amnt);
		updateIngameBoard();
	}
	
	/**
	 * Scores a correct guess: the first guesser gets 3 and the builder 2, each later guesser gets
	 * 1, and the builder or a repeat guesser only gets a message.
	 */
	public void setGotWord(Player p) {
		if(p == builder) {
			p.sendMessage(ChatColor.RED + "You can't say the word!");
			return;
		}
		if(hasFoundWord.contains(p)) {
			p.sendMessage(ChatColor.RED + "You already got the word!");
			return;
		}
		if(!hasFound) {
			hasFound = true;
			hasFoundWord.add(p);
			msgAll(ChatColor.YELLOW + "" + ChatColor.BOLD + "+3 " + ChatColor.GREEN + ChatColor.BOLD + p.getName() + " got the word!");
			builder.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "+2 " + ChatColor.GREEN + ChatColor.BOLD + p.getName() + " got your word!");
			playSoundForAll(Sound.NOTE_PIANO);
			addScore(p, 3);
			addScore(builder, 2);
		} else {
			hasFoundWord.add(p);
			msgAll(ChatColor.YELLOW + "" + ChatColor.BOLD + "+1 " + ChatColor.GREEN + ChatColor.BOLD + p.getName() + " got the word!");
			playSoundForAll(Sound.NOTE_PIANO);
			addScore(p, 1);
		}
		// Everyone but the builder has guessed, so the round ends early: with 4 players the third
		// distinct guesser triggers this, cancelling the round countdown and starting a 5 second
		// intermission.
		if(hasFoundWord.size() == players.size() - 1) {
			cancelCountdowns();
			msgAll(ChatColor.GREEN + "" + ChatColor.BOLD + "Everyone got the word!");
			new IntermissionCountdown(this, 5);
		}
		
		
	}
	
	/**
	 * Redraws the lobby sidebar with the current player count and sends it to every player. The
	 * new board is a local built from scratch; the field built in init is only reset here.
	 */
	public void updateLobbyBoard() {
		this.lobbyBoard.reset();
		ScoreboardUtil lobbyBoard = new ScoreboardUtil("" + ChatColor.WHITE + ChatColor.BOLD + "Guess My Thing");
		lobbyBoard.blankLine();
		lobbyBoard.add("" + ChatColor.YELLOW + ChatColor.BOLD + "Players");
		lobbyBoard.add("" + ChatColor.WHITE + players.size() + "/" + maxPlayers);
		lobbyBoard.blankLine();
		lobbyBoard.add("" + ChatColor.AQUA + ChatColor.BOLD + "Game");
		lobbyBoard.add("" + ChatColor.WHITE + gameID);
		lobbyBoard.build();
		for(Player p : players.keySet()) {
			lobbyBoard.send(p);
		}
	}
	
	/**
	 * Rebuilds the sidebar with "Round: n of total", the drawer's name and one score line per
	 * player in map order, then sends it to everyone in the game.
	 */
	public void updateIngameBoard() {
		this.ingameBoard.reset();
		ScoreboardUtil ingameBoard = new ScoreboardUtil("" + ChatColor.WHITE + ChatColor.BOLD + "Guess My Thing");
		ingameBoard.blankLine();
		ingameBoard.add("" + ChatColor.WHITE + "Round:");
		ingameBoard.add("" + ChatColor.YELLOW + roundNum + " of " + rounds);
		ingameBoard.blankLine();
		ingameBoard.add("" + ChatColor.WHITE + "Drawer:");
		// Between rounds and before the first one there is no builder.
		ingameBoard.add("" + ChatColor.YELLOW + (builder == null ? "None" : builder.getName()));
		ingameBoard.blankLine();
		ingameBoard.add("" + ChatColor.WHITE + "Scores:");
		for(Player p : players.keySet()) {
			ingameBoard.add(ChatColor.WHITE + "" + players.get(p) + " " + ChatColor.YELLOW + p.getName());
		}
		ingameBoard.build();
		for(Player p : players.keySet()) {
			ingameBoard.send(p);
		}
	}
	
	/**
	 * Ends the match: every player goes back to the main lobby with the main scoreboard, flight
	 * off and a cleared inventory. Then round state, the board, the player map and the rotation
	 * are cleared, countdowns are cancelled and the state becomes WAITING.
	 */
	public void stop() {
		for(Player p : players.keySet().toArray(new Player[0])) {
			p.getInventory().clear();
			p.setFireTicks(0);
			p.setFoodLevel(20);
			p.updateInventory();
			p.teleport(SettingsManager.getInstance().getLobby());
			p.setScoreboard(Bukkit.getServer().getScoreboardManager().getMainScoreboard());
			p.setAllowFlight(false);
			p.setFlying(false);
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
		}
		DrawEvents.color = DyeColor.BLACK;
		builder = null;
		hasFound = false;
		roundNum = 0;
		rounds = 0;
		board.clear();
		players.clear();
		hasFoundWord.clear();
		hasBeenBuilder.clear();
		cancelCountdowns();
		state = GameState.WAITING;
	}
	
	public void cancelCountdowns() {
		// Only this game's countdowns are cancelled; other games keep theirs.
		EndGameCountdown.cancel(this);
		GameCountdown.cancel(this);
		IntermissionCountdown.cancel(this);
		LobbyCountdown.cancel(this);
		RoundCountdown.cancel(this);
	}
	
	public void addSpawn(Location loc) {
		spawns.add(loc);
	}
	
	/**
	 * Throws if no spawns are loaded, since the bound would be 0.
	 */
	public Location getRandomSpawn() {
		Random r = new Random();
		int ri = r.nextInt(spawns.size());
		return spawns.get(ri);
	}
	
	/**
	 * Returns the first spawn whose block no player in the game is standing in, or null when every
	 * spawn is taken.
	 */
	public Location getSpawn() {
		for (Location l : spawns) {
			if(!containsPlayer(l)) {
				return l;
			}
		}
		return null;
	}
	
	/**
	 * Players are placed one at a time, so each teleport takes a spawn and the next getSpawn call
	 * moves on. With 3 spawns and 4 players, the fourth gets the message and the loop stops,
	 * leaving any later players where they are.
	 */
	public void spawnPlayers() {
		for(Player p : players.keySet().toArray(new Player[0])) {
			Location loc = getSpawn();
			if(loc != null) {
				p.teleport(loc);
			} else {
				p.sendMessage(ChatColor.RED + "Spawn not found!");
				break;
			}
		}
	}
	
	/**
	 * Compares block positions, so a player anywhere inside the spawn's block counts as on it.
	 */
	public boolean containsPlayer(Location l) {
		if(l == null) {
			return false;
		}
		for (Player p : players.keySet().toArray(new Player[0])) {
			
			if(p.getLocation().getBlock().equals(l.getBlock())) {
				return true;
			}
		}
		return false;
	}
	
	public ArrayList<Location> getSpawns() {
		return spawns;
	}
	
	public int getID() {
		return gameID;
	}
	
	public Board getBoard() {
		return board;
	}
	
	public int getRound() {
		return roundNum;
	}
	
	public boolean isBlockInBoard(Location v) {
		return board.containsBlock(v);
	}
	
	public boolean containsPlayer(Player p) {
		return players.containsKey(p);
	}
	
	/**
	 * Takes a player out of the game and returns them to the main lobby with their state reset.
	 * Rounds are recomputed from the remaining count, so going from 4 to 3 players mid-game cuts
	 * the match from 8 to 6 rounds. With one player or none left, a lobby countdown is cancelled
	 * and the state goes back to WAITING, while a running match is stopped.
	 */
	@SuppressWarnings("deprecation")
	public void removePlayer(Player p) {
		players.remove(p);
		hasBeenBuilder.remove(p);
		p.getInventory().clear();
		p.setLevel(0);
		p.setFireTicks(0);
		p.setFoodLevel(20);
		p.updateInventory();
		p.setAllowFlight(false);
		p.setFlying(false);
		
		if(p != null) {
			p.setScoreboard(Bukkit.getServer().getScoreboardManager().getMainScoreboard());
			p.teleport(SettingsManager.getInstance().getLobby());
		}
		msgAll(GuessMyThing.prefix + ChatColor.GRAY + p.getName() + " left the game!");
		rounds = players.size() * 2;
		updateIngameBoard();
		if(players.size() <= 1 && state == GameState.LOBBY) {
			cancelCountdowns();
			setLevelForAll(0);
			state = GameState.WAITING;
		}
		if(players.size() <= 1 && state == GameState.INGAME) {
			stop();
		}
		
	}
	
	public boolean hasBeenFound() {
		return hasFound;
	}
	
	public ArrayList<Player> getHasFoundPlayers() {
		return hasFoundWord;
	}
	
	/**
	 * Highest score wins. On a tie the strict comparison keeps the earlier player in map order,
	 * and an empty game gives null.
	 */
	public Player getWinner() {
		Player winner = null;
		for (Player p : players.keySet()) {
			if(winner != null) {
				if(players.get(p) > players.get(winner)) {
					winner = p;
				}
			} else {
				winner = p;
			}
		}
		return winner;
	}
	
	public void msgAll(String msg) {
		for(Player p : players.keySet().toArray(new Player[0])) {
			p.sendMessage(msg);
		}
	}
	
	public void setMessageForAll(String msg) {
		for(Player p : players.keySet().toArray(new Player[0])) {
			Messanger.setMessage(p, msg);
		}
	}
	
	/**
	 * Sends to every player but the current builder; with no builder set, everyone gets it.
	 */
	public void setMessageForAllExceptBuilder(String msg) {
		for(Player p : players.keySet().toArray(new Player[0])) {
			if(p != builder) {
				Messanger.setMessage(p, msg);
			}
		}
	}
	
	public void setTitleForAll(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		for(Player p : players.keySet().toArray(new Player[0])) {
			Messanger.setTitle(p, title, subtitle, fadeIn, stay, fadeOut);
		}
	}
	
	public void resetScoreBoardForAll() {
		for(Player p : players.keySet().toArray(new Player[0])) {
			p.setScoreboard(Bukkit.getServer().getScoreboardManager().getMainScoreboard());
		}
	}
	
	public void setLevelForAll(int level) {
		for(Player p : players.keySet().toArray(new Player[0])) {
			p.setLevel(level);
		}
	}
	
	public void playSoundForAll(Sound sound) {
		for(Player p : players.keySet().toArray(new Player[0])) {
			p.playSound(p.getLocation(), sound, 1, 1);
		}
	}
	
	/**
	 * Enabling a game that is not disabled first disables it, which removes all players, then
	 * opens it as WAITING.
	 */
	public void enable() {
		if(this.state != GameState.DISABLED) {
			disable();
		}
		this.state = GameState.WAITING;
		
	}
	
	/**
	 * Removes every player, then stops the game and marks it DISABLED. A removal can itself reset
	 * or stop the game once one player is left; the final stop and state apply either way.
	 */
	public void disable() {
		// The key array is a copy, so removePlayer can delete from the map while this loop runs.
		for(Player p : players.keySet().toArray(new Player[0])) {
			removePlayer(p);
			p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "Game Stopped!");
		}
		stop();
		this.state = GameState.DISABLED;
	}
	
	public GameState getState() {
		return this.state;
	}
	
	/**
	 * LOBBY has no branch of its own and shows as WAITING.
	 */
	public String getStateString() {
		if(state == GameState.COUNTDOWN) {
			return ChatColor.AQUA + "STARTING";
		} else if(state == GameState.DISABLED) {
			return ChatColor.RED + "DISABLED";
		} else if(state == GameState.INGAME) {
			return ChatColor.GRAY + "INGAME";
		} else if(state == GameState.WAITING) {
			return ChatColor.GREEN + "WAITING";
		} else {
			return ChatColor.GREEN + "WAITING";
		}
	}
	
	public HashMap<Player, Integer> getPlayers() {
		return players;
	}
	
	public int getMaxPlayers() {
		return maxPlayers;
	}
	
	public boolean isFull() {
		// Full at maxPlayers entries.
		if(getPlayers().size() < maxPlayers) {
			return false;
		}
		return true;
	}
	
	/**
	 * Only INGAME counts; LOBBY and COUNTDOWN are not started.
	 */
	public boolean isStarted() {
		if(state == GameState.INGAME) {
			return true;
		}
		return false;
	}

}
