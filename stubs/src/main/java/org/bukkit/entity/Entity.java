package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit server API: anything in the world that can deal or take damage.
 */
public interface Entity
  extends CommandSender
{}
