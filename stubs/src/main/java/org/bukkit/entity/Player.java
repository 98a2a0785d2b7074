package org.bukkit.entity;

/**
 * Stand-in for the Bukkit server API: an online player.
 */
public interface Player
  extends Entity
{
  String getName();
}
