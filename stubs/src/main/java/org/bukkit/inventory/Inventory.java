// Stand-in for a Bukkit inventory: a title and a row of slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) {
		this.items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** Puts each item into the first empty slot; what finds none is dropped. */
	public void addItem(ItemStack... add) {
		// Unlike Bukkit, which returns the leftovers, this returns nothing.
		for (ItemStack item : add) {
			int slot = Arrays.asList(items).indexOf(null);
			if (slot >= 0) {
				items[slot] = item;
			}
		}
	}

	public boolean contains(ItemStack item) {
		return Arrays.asList(items).contains(item);
	}

	public void clear() {
		Arrays.fill(items, null);
	}
}
