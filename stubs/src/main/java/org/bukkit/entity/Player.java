package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

/**
 * Stand-in for the Bukkit server API: an online player.
 */
public interface Player
  extends Entity, ProjectileSource
{
  String getName();
}
