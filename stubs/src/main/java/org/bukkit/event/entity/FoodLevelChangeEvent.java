// Stand-in for Bukkit's event of a player's food level changing.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

/**
 * Carries no food level, unlike Bukkit's getFoodLevel.
 */
public class FoodLevelChangeEvent extends EntityEvent implements Cancellable {
	public FoodLevelChangeEvent(Entity entity) {
		super(entity);
	}
}
