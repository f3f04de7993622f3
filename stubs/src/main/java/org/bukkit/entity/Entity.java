// Stand-in for a Bukkit entity; players are the only ones here.
package org.bukkit.entity;

public class Entity {
}
