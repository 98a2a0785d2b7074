package org.bukkit.projectiles;

/**
 * Stand-in for the Bukkit server API: whatever can shoot a projectile, such as a player.
 */
public interface ProjectileSource
{}
