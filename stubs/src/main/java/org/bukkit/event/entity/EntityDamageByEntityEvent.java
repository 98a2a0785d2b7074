package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Stand-in for the Bukkit server API: one entity damages another; a cancelled event deals no damage.
 */
public class EntityDamageByEntityEvent
{
  private final Entity damager;
  private final Entity entity;
  private boolean cancelled;

  public EntityDamageByEntityEvent(Entity damager, Entity entity)
  {
    this.damager = damager;
    this.entity = entity;
  }

  public Entity getDamager()
  {
    return this.damager;
  }

  public Entity getEntity()
  {
    return this.entity;
  }

  public boolean isCancelled()
  {
    return this.cancelled;
  }

  public void setCancelled(boolean cancel)
  {
    this.cancelled = cancel;
  }
}
