/*
 * Plugin entry point: on enable it stores itself for getPlugin(), copies "PvPToggle" and
 * "Language" from the config into the command classes' static fields, calls
 * Messages.createConfigs, then registers the /pvp and /language executors and the damage listener.
 */
package de.prinevan.server.main;

import de.prinevan.server.commands.LanguageCommand;
import de.prinevan.server.commands.PvpCommand;
import de.prinevan.server.listener.Listeners;
import de.prinevan.server.messages.Messages;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
  extends JavaPlugin
{
  private static Main plugin;
  
  public void onEnable()
  {
    // Must come first, because PvpCommand's static config and LanguageCommand's config field call
    // getPlugin() when they are initialised.
    plugin = this;
    
    FileConfiguration config = getPlugin().getConfig();
    
    PvpCommand.hit = config.getBoolean("PvPToggle");
    
    PvpCommand.Language = config.getString("Language");
    LanguageCommand.Language = config.getString("Language");
    
    Messages.createConfigs();
    
    System.out.print(Messages.pvp + "The plugin was started successfully.");
    System.out.print(Messages.pvp + "The plugin was coded by ExampleDev.");
    
    getCommand("pvp").setExecutor(new PvpCommand());
    
    getCommand("language").setExecutor(new LanguageCommand());
    
    PluginManager pm = Bukkit.getPluginManager();
    pm.registerEvents(new Listeners(), this);
    
    PvpCommand.hit = config.getBoolean("PvPToggle");
    
    PvpCommand.Language = config.getString("Language");
    LanguageCommand.Language = config.getString("Language");
  }
  
  /**
   * Returns null until onEnable has run.
   */
  public static Main getPlugin()
  {
    return plugin;
  }
}
