package org.bukkit.command;

/**
 * Stand-in for the Bukkit server API: a command that a sender can run.
 */
public abstract class Command {}
