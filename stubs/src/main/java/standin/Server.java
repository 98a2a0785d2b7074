/*
 * Loads the one plugin that plugin.yml on the class path names and enables it with plugins/NAME as
 * its data folder. It then turns each line into a join, a damage event or a command, printing
 * replies and event outcomes.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.ProjectileSource;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in game server: loads the plugin that plugin.yml names, enables it, then reads lines from
 * standard input: "join NAME [PERMISSION...]", "NAME /COMMAND [ARGS...]", "DAMAGER hits VICTIM",
 * "SHOOTER shoots VICTIM" (an arrow hits), and any other line as a console command,
 * "COMMAND [ARGS...]".
 */
public final class Server
{
  private static final CommandSender CONSOLE = new CommandSender()
  {
    public void sendMessage(String message)
    {
      say(message);
    }

    public boolean hasPermission(String name)
    {
      return true;
    }
  };
  private static JavaPlugin plugin;
  /** The last byte written to standard output, so that each message starts a line of its own. */
  private static int last = '\n';

  private Server() {}

  public static void main(String[] args)
    throws Exception
  {
    start();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      run(line);
    }
    if (last != '\n') {
      System.out.println();
    }
  }

  @SuppressWarnings("unchecked")
  public static void start()
    throws Exception
  {
    System.setOut(new PrintStream(new FilterOutputStream(System.out)
    {
      @Override
      public void write(int b)
        throws IOException
      {
        last = b;
        this.out.write(b);
      }
    }, true, "UTF-8"));
    Map<String, Object> description;
    try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
      description = new Yaml().load(in);
    }
    plugin = Class.forName((String)description.get("main")).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
    plugin.init(new File("plugins", (String)description.get("name")), ((Map<String, Object>)description.get("commands")).keySet());
    plugin.onEnable();
  }

  public static void run(String line)
  {
    String[] words = line.trim().split("\\s+");
    if (words[0].isEmpty()) {
      return;
    }
    if (words[0].equals("join") && words.length > 1) {
      // Permissions come only from the join line, and joining again replaces the player of that
      // name.
      Bukkit.getOnlinePlayers().removeIf(player -> player.getName().equals(words[1]));
      Bukkit.getOnlinePlayers().add(new OnlinePlayer(words[1], Arrays.copyOfRange(words, 2, words.length)));
    } else if (words.length == 3 && (words[1].equals("hits") || words[1].equals("shoots"))) {
      Entity damager = words[1].equals("hits") ? entity(words[0]) : new Arrow((ProjectileSource)entity(words[0]));
      EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, entity(words[2]));
      Bukkit.getPluginManager().callEvent(event);
      say(line.trim() + (event.isCancelled() ? ": cancelled" : ": not cancelled"));
    } else if (words.length > 1 && words[1].startsWith("/") && entity(words[0]) instanceof Player) {
      command((Player)entity(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
    } else {
      command(CONSOLE, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
  }

  private static void command(CommandSender sender, String label, String[] args)
  {
    PluginCommand command = plugin.getCommand(label);
    if (command == null) {
      say("Unknown command: " + label);
    } else {
      command.execute(sender, label, args);
    }
  }

  /** The online player of that name, or else a plain entity such as a mob. */
  private static Entity entity(String name)
  {
    for (Player player : Bukkit.getOnlinePlayers()) {
      if (player.getName().equals(name)) {
        return player;
      }
    }
    // Any name that is not online becomes a fresh mob with no permissions, so an unknown name
    // never fails.
    return new Mob();
  }

  private static void say(String message)
  {
    System.out.print((last == '\n' ? "" : "\n") + message + "\n");
  }

  private static class Mob
    implements Entity, ProjectileSource
  {
    public void sendMessage(String message) {}

    public boolean hasPermission(String name)
    {
      return false;
    }
  }

  private static final class Arrow
    extends Mob
    implements Projectile
  {
    private final ProjectileSource shooter;

    Arrow(ProjectileSource shooter)
    {
      this.shooter = shooter;
    }

    public ProjectileSource getShooter()
    {
      return this.shooter;
    }
  }

  private static final class OnlinePlayer
    extends Mob
    implements Player
  {
    private final String name;
    private final Set<String> permissions = new HashSet<String>();

    OnlinePlayer(String name, String[] permissions)
    {
      this.name = name;
      for (String permission : permissions) {
        this.permissions.add(permission.toLowerCase(Locale.ROOT));
      }
    }

    public String getName()
    {
      return this.name;
    }

    @Override
    public void sendMessage(String message)
    {
      say("[" + this.name + "] " + message);
    }

    @Override
    public boolean hasPermission(String name)
    {
      return this.permissions.contains(name.toLowerCase(Locale.ROOT));
    }
  }
}
