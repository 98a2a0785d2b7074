/*
 * Shows or switches the plugin's message language, stored under the config key "Language", for
 * players with pvp.language and for the console. Each reply is looked up as
 * "Messages-<Language>.<Key>" in Messages.yamlConfiguration, coloured from '&' codes and prefixed
 * with Messages.pvp. A switch writes, saves and re-reads the config, so the confirmation is
 * already in the new language. Each call that completes ends by copying the config value into
 * PvpCommand.Language, the field that Listeners and the /pvp replies read.
 */
package de.prinevan.server.commands;

import de.prinevan.server.main.Main;
import de.prinevan.server.messages.Messages;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class LanguageCommand
  implements CommandExecutor
{
  /**
   * Read when the executor is constructed, so Main must already have set its plugin instance, as
   * onEnable does before creating it.
   */
  FileConfiguration config = Main.getPlugin().getConfig();
  /**
   * Every %LANGUAGE% placeholder in this class is filled from it, even where the key itself is
   * built from PvpCommand.Language.
   */
  public static String Language;
  
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    // Re-read on each call so an edited config value is seen before any reply is built.
    Language = this.config.getString("Language");
    if (sender instanceof Player)
    {
      Player player = (Player)sender;
      if (player.hasPermission("pvp.language"))
      {
        if (args.length == 0)
        {
          player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(Language).append(".IsLanguage").toString()).replace("%LANGUAGE%", Language)));
        }
        else if (args.length == 1)
        {
          if (args[0].equalsIgnoreCase("German"))
          {
            if (!Language.equalsIgnoreCase("German"))
            {
              // With Language "English", /language german stores "German", and the reply key
              // becomes "Messages-German.SetLanguage". Input matching ignores case, but the value
              // written here is the capitalised "German".
              this.config.set("Language", "German");
              Main.getPlugin().saveConfig();
              Language = this.config.getString("Language");
              player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(Language).append(".SetLanguage").toString()).replace("%LANGUAGE%", Language)));
            }
            else
            {
              // The requested language is already set, ignoring case, so nothing is written and
              // only IsAlreadySet is sent.
              player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(Language).append(".IsAlreadySet").toString()).replace("%LANGUAGE%", Language)));
            }
          }
          else if (args[0].equalsIgnoreCase("English"))
          {
            Language = this.config.getString("Language");
            if (!Language.equalsIgnoreCase("English"))
            {
              this.config.set("Language", "English");
              Main.getPlugin().saveConfig();
              Language = this.config.getString("Language");
              player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(Language).append(".SetLanguage").toString()).replace("%LANGUAGE%", Language)));
            }
            else
            {
              player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(Language).append(".IsAlreadySet").toString()).replace("%LANGUAGE%", Language)));
            }
          }
          else {
            // This key is built from PvpCommand.Language, which this class refreshes after every
            // call.
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(PvpCommand.Language).append(".LanguageUse").toString()).replace("%LANGUAGE%", Language)));
          }
        }
        else {
          player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(PvpCommand.Language).append(".LanguageUse").toString()).replace("%LANGUAGE%", Language)));
        }
      } else {
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(PvpCommand.Language).append(".NoPerms").toString()).replace("%LANGUAGE%", Language)));
      }
    }
    else if (args.length == 0)
    {
      System.out.println(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(PvpCommand.Language).append(".IsLanguage").toString()).replace("%LANGUAGE%", Language)));
    }
    else if (args[0].equalsIgnoreCase("German"))
    {
      // Console changes save the config without any reply.
      this.config.set("Language", "German");
      // Only args[0] is checked for the console, so trailing arguments are ignored and the switch
      // still happens.
      Main.getPlugin().saveConfig();
    }
    else if (args[0].equalsIgnoreCase("English"))
    {
      this.config.set("Language", "English");
      Main.getPlugin().saveConfig();
    }
    else
    {
      System.out.println(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(PvpCommand.Language).append(".LanguageUse").toString()).replace("%LANGUAGE%", Language)));
    }
    // Runs after each branch that completes, so PvpCommand.Language follows the config even after
    // a console switch that sent no reply.
    PvpCommand.Language = this.config.getString("Language");
    // Always true, so Bukkit never prints the command's usage text for /language.
    return true;
  }
}
