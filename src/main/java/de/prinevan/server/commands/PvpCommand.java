/*
 * Toggles whether players may damage each other, stored as the boolean config key "PvPToggle" and
 * mirrored in the static hit that Listeners checks on each hit. With no arguments, a player
 * holding pvp.Admin, or the console, flips the stored value, saves the config, re-reads it into
 * hit and broadcasts the new state to all online players. Replies are looked up as
 * "Messages-<Language>.<Key>" in Messages.yamlConfiguration and prefixed with Messages.pvp. The
 * static config field is bound when the class is first used, so Main must have set its plugin
 * instance before then.
 */
package de.prinevan.server.commands;

import de.prinevan.server.main.Main;
import de.prinevan.server.messages.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class PvpCommand
  implements CommandExecutor
{
  /**
   * Main.onEnable first touches this class only after setting its plugin; before that, getPlugin()
   * would still return null here.
   */
  static FileConfiguration config = Main.getPlugin().getConfig();
  /**
   * True means players may hurt each other; Listeners cancels player-on-player damage while it is
   * false.
   */
  public static boolean hit;
  /**
   * Also read by LanguageCommand and Listeners for message keys. It is refreshed on a toggle here,
   * in Main.onEnable and after every /language call.
   */
  public static String Language;
  
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    if (sender instanceof Player)
    {
      Player player = (Player)sender;
      if (player.hasPermission("pvp.Admin"))
      {
        if (args.length == 0)
        {
          // The state comes from the config rather than from hit, so the toggle flips whatever
          // value is stored.
          hit = config.getBoolean("PvPToggle");
          if(hit)
          {
            // Disable goes to the sender before the change; afterwards all online players, the
            // sender included, get IsnowDisabled.
            Language = config.getString("Language");
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(Language).append(".Disable").toString())));
            FileConfiguration config = Main.getPlugin().getConfig();
            config.set("PvPToggle", false);
            Main.getPlugin().saveConfig();
            // Re-read after saving, so hit is now false and Listeners starts cancelling hits at
            // once.
            hit = config.getBoolean("PvPToggle");
            for (Player online : Bukkit.getOnlinePlayers()) {
              online.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(Language).append(".IsnowDisabled").toString())));
            }
            return true;
          }
          // Reached only when the stored toggle was false, so this path turns PvP on.
          Language = config.getString("Language");
          player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(Language).append(".Enable").toString())));
          FileConfiguration config = Main.getPlugin().getConfig();
          config.set("PvPToggle", true);
          Main.getPlugin().saveConfig();
          hit = config.getBoolean("PvPToggle");
          for (Player online : Bukkit.getOnlinePlayers()) {
            online.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(Language).append(".IsnowEnabled").toString())));
          }
          return true;
        }
        // Any argument is rejected. Language is not re-read here; it holds the value last set by a
        // toggle, Main.onEnable or /language.
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(Language).append(".Use").toString())));
      }
      else
      {
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(Language).append(".NoPerms").toString())));
      }
    }
    else
    {
      if (args.length == 0)
      {
        hit = config.getBoolean("PvPToggle");
        
        if(hit)
        {
          Language = config.getString("Language");
          
          FileConfiguration config = Main.getPlugin().getConfig();
          config.set("PvPToggle", false);
          Main.getPlugin().saveConfig();
          hit = config.getBoolean("PvPToggle");
          // The console gets Disable only after the config is saved, while in the enable path
          // below it is printed before saving.
          System.out.print(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(Language).append(".Disable").toString())));
          for (Player online : Bukkit.getOnlinePlayers()) {
            online.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(Language).append(".IsnowDisabled").toString())));
          }
          return true;
        }
        Language = config.getString("Language");
        System.out.print(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(Language).append(".Enable").toString())));
        FileConfiguration config = Main.getPlugin().getConfig();
        config.set("PvPToggle", true);
        Main.getPlugin().saveConfig();
        hit = config.getBoolean("PvPToggle");
        for (Player online : Bukkit.getOnlinePlayers()) {
          online.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(Language).append(".IsnowEnabled").toString())));
        }
        return true;
      }
      
      System.out.print(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(Language).append(".Use").toString())));
    }
    
    // Returning false makes Bukkit also show the command's usage text after the Use or NoPerms
    // message.
    return false;
  }
}
