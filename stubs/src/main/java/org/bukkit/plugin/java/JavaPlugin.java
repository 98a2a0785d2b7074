package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Stand-in for the Bukkit server API: a plugin's main class, with its config.yml and its commands.
 */
public abstract class JavaPlugin
{
  private File dataFolder;
  private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
  private YamlConfiguration config;

  /** Called by the host before onEnable: the plugin's data folder and the commands plugin.yml declares. */
  public final void init(File dataFolder, Iterable<String> commandNames)
  {
    this.dataFolder = dataFolder;
    for (String name : commandNames) {
      this.commands.put(name, new PluginCommand());
    }
  }

  public void onEnable() {}

  /** Loaded from config.yml in the data folder on the first call; the same one after that. */
  public FileConfiguration getConfig()
  {
    if (this.config == null) {
      this.config = YamlConfiguration.loadConfiguration(new File(this.dataFolder, "config.yml"));
    }
    return this.config;
  }

  public void saveConfig()
  {
    try {
      ((YamlConfiguration)getConfig()).save(new File(this.dataFolder, "config.yml"));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Null for a command that plugin.yml does not declare. */
  public PluginCommand getCommand(String name)
  {
    return this.commands.get(name);
  }
}
