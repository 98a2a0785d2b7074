package de.prinevan.server.listener;

import de.prinevan.server.commands.PvpCommand;
import de.prinevan.server.messages.Messages;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Listeners
  implements Listener
{
  @EventHandler
  public void onHit(EntityDamageByEntityEvent event)
  {
    // The bypass permission is checked on the damager, so any entity holding it is never stopped.
    if (!event.getDamager().hasPermission("pvp.bypass"))
    {
      if (!PvpCommand.hit)
      {
        // Only direct player-on-player damage is cancelled. A damager that is not a Player, such
        // as a projectile, passes.
        if (((event.getDamager() instanceof Player)) && ((event.getEntity() instanceof Player)))
        {
          event.setCancelled(true);
          event.getDamager().sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(PvpCommand.Language).append(".IsDisabled").toString())));
        }
      }
      else {
    	  return;
      }
    }
  }
}
