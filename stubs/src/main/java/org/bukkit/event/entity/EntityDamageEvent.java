// Stand-in for Bukkit's event of an entity taking damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {
	/**
	 * There is no damage amount or cause here, unlike Bukkit.
	 */
	public EntityDamageEvent(Entity entity) {
		super(entity);
	}
}
