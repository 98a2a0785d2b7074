package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

/**
 * Stand-in for the Bukkit server API: a flying entity, such as an arrow, that was shot by someone.
 */
public interface Projectile
  extends Entity
{
  ProjectileSource getShooter();
}
