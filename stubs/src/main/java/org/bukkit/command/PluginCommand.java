package org.bukkit.command;

/**
 * Stand-in for the Bukkit server API: a command that plugin.yml declares, run by its executor.
 */
public class PluginCommand
  extends Command
{
  private CommandExecutor executor;

  public void setExecutor(CommandExecutor executor)
  {
    this.executor = executor;
  }

  /** Called by the host when a sender runs this command. */
  public boolean execute(CommandSender sender, String label, String[] args)
  {
    return this.executor.onCommand(sender, this, label, args);
  }
}
