package com.rc.gmt;

import com.rc.gmt.cmds.CommandHandler;
import com.rc.gmt.events.BreakBlock;
import com.rc.gmt.events.DrawEvents;
import com.rc.gmt.events.FoodLevel;
import com.rc.gmt.events.GameCompass;
import com.rc.gmt.events.InventoryEvents;
import com.rc.gmt.events.PlayerChat;
import com.rc.gmt.events.PlayerDamage;
import com.rc.gmt.events.PlayerJoin;
import com.rc.gmt.events.PlayerLeave;
import com.rc.gmt.events.PlayerMove;
import com.rc.gmt.util.RandomWords;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class GuessMyThing extends JavaPlugin {
	/**
	 * Static so messages from any class share the same coloured tag.
	 */
	public static String prefix = ChatColor.DARK_AQUA + "[GuessMyThing] " + ChatColor.RESET;

	public Inventory gc;

	private RandomWords rw;

	// List of default words that will be used
	private static List<String> defaultWords = new ArrayList<String>(Arrays.asList("Fat", "Lion", "Ants", "Hang", "Shoe",
			"Cold", "Baby", "Soup", "Duck", "Hand", "Math", "Lake", "Bomb", "Flag", "Boat", "Farm", "Tent", "Book",
			"Rice", "Milk", "Rain", "Rose", "Yawn", "Tail", "Crab", "Sock", "Beer", "Burn", "Push", "Cake", "Eggs",
			"Lava", "Dice", "Cigar", "Giant", "Sugar", "Horse", "Beard", "Skunk", "Dance", "Stool", "Anvil", "Panda",
			"Cheek", "River", "Paper", "Alien", "Robot", "Scarf", "Sheep", "Candy", "Puppy", "Apple", "Prize", "Earth",
			"Miner", "Beans", "Bacon", "Tower", "Squid", "Crack", "Camel", "Chest", "Watch", "Light", "Ruler", "Plant",
			"Blood", "Royal", "Melon", "Acorn", "Thief", "Boots", "Beach", "Couch", "Truck", "Stain", "Drink", "Witch",
			"Angel", "Dream", "Night", "Blood", "Plane", "Stamp", "Phone", "Horse", "Vomit", "Chair", "Snake", "Moose",
			"Skull", "Ankle", "Armor", "Miner", "Bread", "Cereal", "Zebra", "Smile", "Grapes", "Rabbit", "Sprout",
			"Forest", "Flower", "Finger", "Dragon", "Hammer", "Crying", "Turtle", "Stable", "Frozen", "Muffin",
			"Family", "Pirate", "Archer", "Pencil", "Pillow", "Shorts", "Spider", "Lizard", "Prison", "Bucket",
			"Piston", "Bamboo", "Window", "Summer", "Cookie", "Bikini", "Wizard", "Burger", "Volcano", "Jellyfish",
			"Capture", "Shotgun", "Garbage", "Snowman", "Toaster", "Creeper", "Battery", "Sunrise", "Autumn", "Tornado",
			"Rainbow", "Plumber", "Football", "Giraffe", "Blanket", "Unicorn", "Compass", "Rubbish", "Mansion",
			"Pancake", "Muscles", "America", "Baggage", "Explosion", "Alligator", "Sleeping", "Umbrella", "Balloons",
			"Confused", "Fighting", "Sideburns", "Stomach", "Computer", "Iceberg", "Keyboard", "Lightning",
			"Calculator", "Chocolate", "Swimming", "Present", "Orange", "Night", "Telephone", "Plumber", "Sunglasses"));

	/**
	 * Builds the compass menu, loads settings before games, and registers listeners and the
	 * command.
	 */
	public void onEnable() {
		// Create the game compass inventory
		gc = Bukkit.createInventory(null, 54, ChatColor.DARK_GRAY + "Game Compass");

		// update inventory every second
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				// clear then add items
				removeInvItems();
				addInvItems();
			}
		}, 0L, 20L);

		// Settings must come first: GameManager.setup reads games.yml through SettingsManager.
		SettingsManager.getInstance().setup(this);
		GameManager.getInstance().setup(this);

		rw = new RandomWords(this);

		// register events
		getServer().getPluginManager().registerEvents(new BreakBlock(), this);
		getServer().getPluginManager().registerEvents(new PlayerDamage(), this);
		getServer().getPluginManager().registerEvents(new PlayerJoin(this), this);
		getServer().getPluginManager().registerEvents(new PlayerLeave(), this);
		getServer().getPluginManager().registerEvents(new PlayerChat(), this);
		getServer().getPluginManager().registerEvents(new FoodLevel(), this);
		getServer().getPluginManager().registerEvents(new InventoryEvents(), this);
		getServer().getPluginManager().registerEvents(new DrawEvents(), this);
		getServer().getPluginManager().registerEvents(new PlayerMove(), this);
		getServer().getPluginManager().registerEvents(new GameCompass(this), this);

		// register commands
		getCommand("gmt").setExecutor(new CommandHandler());
	}

	/**
	 * Disables every loaded game when the plugin shuts down.
	 */
	public void onDisable() {
		// For every game id, end the game
		for (Game g : GameManager.getInstance().getGames()) {
			g.disable();
		}
	}

	// Returns the WorldEdit Plugin
	public WorldEditPlugin getWorldEdit() {
		// Returns null when WorldEdit is absent or is not the expected plugin class, so callers
		// must check for null.
		Plugin worldEdit = getServer().getPluginManager().getPlugin("WorldEdit");

		if (worldEdit instanceof WorldEditPlugin) {
			return (WorldEditPlugin) worldEdit;
		}

		return null;
	}

	/**
	 * Used to dynamically create the game compass inv
	 */
	public void removeInvItems() {
		// Clearing before refilling keeps addItem from stacking a second set of emeralds onto the
		// previous second's items.
		gc.clear();
	}

	/**
	 * Used to dynamically create the game compass inv
	 */
	public void addInvItems() {
		// For every game, add an emerald to the inv
		for (Game g : GameManager.getInstance().getGames()) {
			ItemStack game = new ItemStack(Material.EMERALD);
			ItemMeta meta = game.getItemMeta();

			// If the game is running, make the item red
			if (g.isStarted()) {
				meta.setDisplayName(ChatColor.RED + "Game " + g.getID());
				// Otherwise make the item green.
			} else {
				meta.setDisplayName(ChatColor.GREEN + "Game " + g.getID());
			}

			// Lore of the item.
			meta.setLore(Arrays.asList(g.getStateString()));
			game.setItemMeta(meta);

			// Add the item to the inv
			gc.addItem(game);
		}

		// Used to create the auto join option in the menu.
		ItemStack autoJoin = new ItemStack(Material.EMERALD);
		ItemMeta autoJoinMeta = autoJoin.getItemMeta();
		autoJoinMeta.setDisplayName(ChatColor.YELLOW + "Auto Join");
		autoJoinMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to auto join a game"));
		autoJoin.setItemMeta(autoJoinMeta);
		gc.setItem(53, autoJoin);
	}

	/**
	 * Returns the inventory of the compass
	 */
	public Inventory getGameCompassInv() {
		return gc;
	}

	/**
	 * returns a fresh new itemstack of the game compass
	 */
	public ItemStack getGameCompass() {
		ItemStack gc = new ItemStack(Material.COMPASS);
		ItemMeta gcm = gc.getItemMeta();
		gcm.setDisplayName(ChatColor.AQUA + "Game Compass");
		gcm.setLore(Arrays.asList(ChatColor.GRAY + "Join a game"));
		gc.setItemMeta(gcm);
		return gc;
	}

	/**
	 * Returns the string list of words: the DEFAULT ones until words.yml is loaded
	 */
	public static List<String> getWords() {
		// Returns the shared list itself: RandomWords fills it with the words of words.yml, and
		// Game draws from it. Duplicates such as "Horse" and "Night" are kept.
		return defaultWords;
	}

	public RandomWords getRandomWords() {
		return this.rw;
	}

	/**
	 * Stores exact double coordinates, unlike the block-integer coordinates SettingsManager
	 * writes.
	 */
	public static void saveLocation(Location location, ConfigurationSection section) {
		section.set("world", location.getWorld().getName());
		section.set("x", location.getX());
		section.set("y", location.getY());
		section.set("z", location.getZ());
	}

	public static Location loadLocation(ConfigurationSection section) {
		// If the stored world is not loaded, the Location gets a null world.
		return new Location(Bukkit.getServer().getWorld(section.getString("world")), section.getDouble("x"),
				section.getDouble("y"), section.getDouble("z"));
	}
}
