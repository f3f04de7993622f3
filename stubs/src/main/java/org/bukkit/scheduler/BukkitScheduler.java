// Stand-in for Bukkit's scheduler: repeating tasks on a tick counter, 20 ticks a second, run only
// when tick() is called. Task ids start at 1 and are never reused.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	/** Counted across servers, so that an id a plugin kept from an earlier server cancels nothing. */
	private static int lastId;
	private final Map<Integer, long[]> times = new TreeMap<Integer, long[]>();
	private final Map<Integer, Runnable> tasks = new TreeMap<Integer, Runnable>();
	private long tick;

	/** The first run comes delay ticks from now, but never in the tick that is running. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		times.put(++lastId, new long[] { tick + Math.max(1, delay), Math.max(1, period) });
		tasks.put(lastId, task);
		return lastId;
	}

	public void cancelTask(int id) {
		times.remove(id);
		tasks.remove(id);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tick++;
			for (Integer id : new ArrayList<Integer>(tasks.keySet())) {
				long[] time = times.get(id);
				if (time == null || time[0] > tick) {
					continue;
				}
				time[0] += time[1];
				try {
					tasks.get(id).run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
