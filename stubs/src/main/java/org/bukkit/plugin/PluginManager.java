// Stand-in for Bukkit's plugin manager: loads a plugin as its plugin.yml says, enables and disables
// plugins, and calls each event's @EventHandler methods by the event's type, in priority order.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final File folder;
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public PluginManager(File folder) {
		this.folder = folder;
	}

	/** Loads the plugin whose plugin.yml the class loader holds: its main class, name and commands. */
	public Plugin loadPlugin(ClassLoader loader) throws Exception {
		Map<?, ?> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = (Map<?, ?>) new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		Collection<?> names = commands == null ? Collections.emptySet() : commands.keySet();
		return addPlugin(plugin, (String) description.get("name"), names);
	}

	public Plugin addPlugin(JavaPlugin plugin, String name, Collection<?> commands) {
		plugin.init(name, new File(folder, name), commands);
		plugins.put(name, plugin);
		return plugin;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public PluginCommand getCommand(String name) {
		for (JavaPlugin plugin : plugins.values()) {
			if (plugin.getCommand(name) != null) {
				return plugin.getCommand(name);
			}
		}
		return null;
	}

	public void enablePlugin(Plugin plugin) {
		plugin.onEnable();
	}

	/** Disables the plugins in the reverse of their loading order. */
	public void disablePlugins() {
		List<JavaPlugin> list = new ArrayList<JavaPlugin>(plugins.values());
		Collections.reverse(list);
		for (JavaPlugin plugin : list) {
			plugin.onDisable();
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods, inherited ones included; Bukkit also finds the class's private
		// ones.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null && method.getParameterTypes().length == 1) {
				// ignoreCancelled is not read, so handlers still get cancelled events, unlike
				// Bukkit.
				handlers.add(new Object[] { listener, method, handler.priority() });
			}
		}
		// A stable sort: listeners of one priority are called in the order they were registered.
		handlers.sort((a, b) -> ((EventPriority) a[2]).compareTo((EventPriority) b[2]));
	}

	/** A listener's exception is printed, and the other listeners are still called. */
	public <T extends Event> T callEvent(T event) {
		for (Object[] handler : new ArrayList<Object[]>(handlers)) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException e) {
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return event;
	}
}
