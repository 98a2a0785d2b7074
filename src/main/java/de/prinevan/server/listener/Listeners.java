/*
 * Cancels player-on-player damage while PvpCommand.hit is false and tells the attacker why, unless
 * the attacker holds pvp.bypass. A projectile shot by a player is traced back to that player, so
 * ranged hits are blocked like melee.
 */
package de.prinevan.server.listener;

import de.prinevan.server.commands.PvpCommand;
import de.prinevan.server.messages.Messages;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Listeners
  implements Listener
{
  @EventHandler
  public void onHit(EntityDamageByEntityEvent event)
  {
    // A projectile's shooter counts as the damager.
    Entity damager = event.getDamager();
    if (damager instanceof Projectile && ((Projectile)damager).getShooter() instanceof Player)
    {
      damager = (Player)((Projectile)damager).getShooter();
    }
    // Checked on the resolved attacker, so a shooter holding pvp.bypass can still hit with
    // projectiles.
    if (!damager.hasPermission("pvp.bypass"))
    {
      if (!PvpCommand.hit)
      {
        // Only damage from a player, by hand or by a projectile, to a player is cancelled.
        if (damager instanceof Player && event.getEntity() instanceof Player)
        {
          event.setCancelled(true);
          damager.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.pvp + Messages.yamlConfiguration.getString(new StringBuilder("Messages-").append(PvpCommand.Language).append(".IsDisabled").toString())));
        }
      }
    }
  }
}
