package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for the Bukkit server API: the players online and the plugin manager of the one server.
 */
public final class Bukkit
{
  private static final Collection<Player> onlinePlayers = new ArrayList<Player>();
  private static final PluginManager pluginManager = new PluginManager();

  private Bukkit() {}

  /** The host adds a player here when one comes online. */
  public static Collection<Player> getOnlinePlayers()
  {
    return onlinePlayers;
  }

  public static PluginManager getPluginManager()
  {
    return pluginManager;
  }
}
