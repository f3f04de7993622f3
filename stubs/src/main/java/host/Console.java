// Stand-in for a Minecraft server's console: it loads the WorldEdit stand-in and the plugin jar
// given as the first argument (data under plugins/NAME in the working folder), enables both, plays
// the lines of standard input one step a line, and at the end of input disables the plugins.
//
//   join NAME [op]            quit NAME                 NAME /COMMAND ARGS      NAME say TEXT
//   NAME move X Y Z           NAME hold SLOT            NAME left|right [X Y Z] NAME click SLOT
//   NAME break X Y Z          NAME hurt | hunger        NAME look
//   block X Y Z [MAT [DATA]]  wait SECONDS
package host;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Console {
	private static Server server;

	public static void main(String[] args) throws Exception {
		server = new Server(new File("."));
		PluginManager pm = server.getPluginManager();
		pm.enablePlugin(pm.addPlugin(new WorldEditPlugin(), "WorldEdit", Arrays.asList("/pos1", "/pos2")));
		URL jar = new File(args[0]).toURI().toURL();
		pm.enablePlugin(pm.loadPlugin(new URLClassLoader(new URL[] { jar }, Console.class.getClassLoader())));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.trim().isEmpty()) {
				continue;
			}
			System.out.println("> " + line.trim());
			try {
				step(line.trim(), line.trim().split(" +"));
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
		pm.disablePlugins();
		System.exit(0);
	}

	private static void step(String line, String[] w) {
		World world = server.getWorld("world");
		if (w[0].equals("join")) {
			server.join(w[1], w.length > 2 && w[2].equals("op"));
		} else if (w[0].equals("quit")) {
			server.quit(server.getPlayer(w[1]));
		} else if (w[0].equals("wait")) {
			server.getScheduler().tick(Integer.parseInt(w[1]) * 20);
		} else if (w[0].equals("block")) {
			Block b = block(world, w, 1);
			if (w.length > 4) {
				b.setType(Material.valueOf(w[4].toUpperCase()));
				b.setData(w.length > 5 ? Byte.parseByte(w[5]) : 0);
			}
			System.out.println(b);
		} else {
			Player p = server.getPlayer(w[0]);
			if (p == null) {
				System.out.println("No player " + w[0]);
			} else if (w[1].startsWith("/")) {
				server.dispatchCommand(p, line.substring(line.indexOf('/') + 1));
			} else if (w[1].equals("say")) {
				server.chat(p, line.substring(line.indexOf(" say ") + 5));
			} else if (w[1].equals("move")) {
				Location to = block(world, w, 2).getLocation();
				if (!fire(new PlayerMoveEvent(p, p.getLocation(), to)).isCancelled()) {
					p.teleport(to);
				}
			} else if (w[1].equals("hold")) {
				p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
			} else if (w[1].equals("left") || w[1].equals("right")) {
				Block b = w.length > 4 ? block(world, w, 2) : null;
				Action a = Action.valueOf(w[1].toUpperCase() + "_CLICK_" + (b == null ? "AIR" : "BLOCK"));
				fire(new PlayerInteractEvent(p, a, p.getInventory().getItemInHand(), b));
			} else if (w[1].equals("click")) {
				Inventory open = p.getOpenInventory() == null ? p.getInventory() : p.getOpenInventory();
				fire(new InventoryClickEvent(p, open, Integer.parseInt(w[2])));
			} else if (w[1].equals("break")) {
				Block b = block(world, w, 2);
				if (!fire(new BlockBreakEvent(b, p)).isCancelled()) {
					b.setType(Material.AIR);
				}
			} else if (w[1].equals("hurt")) {
				if (!fire(new EntityDamageEvent(p)).isCancelled()) {
					// Each hurt step takes one health point. In Bukkit the damage event carries
					// its own amount and cause.
					p.setHealth(p.getHealth() - 1);
				}
			} else if (w[1].equals("hunger")) {
				if (!fire(new FoodLevelChangeEvent(p)).isCancelled()) {
					// Hunger always drops by one here. Bukkit's event carries the new food level
					// that a listener may change.
					p.setFoodLevel(p.getFoodLevel() - 1);
				}
			} else if (w[1].equals("look")) {
				look(p);
			} else {
				System.out.println("Unknown step: " + line);
			}
		}
	}

	private static Block block(World world, String[] w, int at) {
		return world.getBlockAt(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
	}

	private static <T extends Event> T fire(T event) {
		server.getPluginManager().callEvent(event);
		if (event instanceof Cancellable && event.isCancelled()) {
			System.out.println("(cancelled)");
		}
		return event;
	}

	private static void look(Player p) {
		System.out.println(p.getName() + " at " + p.getLocation() + ", level " + p.getLevel() + ", food " + p.getFoodLevel()
				+ ", health " + p.getHealth() + (p.isFlying() ? ", flying" : ""));
		print("inventory (slot " + p.getInventory().getHeldItemSlot() + " in hand)", p.getInventory());
		if (p.getOpenInventory() != null) {
			print("open: " + ChatColor.stripColor(p.getOpenInventory().getName()), p.getOpenInventory());
		}
		System.out.println("sidebar: " + p.getScoreboard());
	}

	private static void print(String title, Inventory inventory) {
		System.out.println(title + ":");
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				System.out.println("  " + i + ": " + inventory.getItem(i));
			}
		}
	}
}
