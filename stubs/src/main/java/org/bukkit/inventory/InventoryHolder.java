// Stand-in for Bukkit's owner of an inventory.
package org.bukkit.inventory;

/**
 * Declares no getInventory, unlike Bukkit.
 */
public interface InventoryHolder {
}
