/*
 * Starts the plugin once on an empty data folder and records its startup output and first files.
 * It joins three players with different permissions, then drives commands and hits through
 * Console. Replies are read from the captured output, and state is read from config.yml and
 * PvpCommand.hit. All tests share that one server, so each begins with set, which brings language
 * and PvP to a known state whatever test ran before.
 */
package de.prinevan.server;

import static de.prinevan.server.Console.read;
import static de.prinevan.server.Console.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinevan.server.commands.PvpCommand;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The plugin's first start and its jobs, on one stand-in server. */
class PvPToggleTest
{
  /**
   * These are captured in start because later tests change both files and print more output.
   */
  private static String startup;
  private static String firstConfig;
  private static String firstMessages;

  @BeforeAll
  static void start()
    throws Exception
  {
    Console.clear();
    startup = Console.start();
    firstConfig = read("config.yml");
    firstMessages = read("messages.yml");
    run("join admin pvp.Admin pvp.language", "join guest", "join bypasser pvp.bypass");
  }

  /** Sets the language from the console, and flips PvP where it is not as wanted. */
  private static void set(String language, boolean pvp)
  {
    run("language " + language);
    // PvpCommand.hit follows the current PvP state, and the console holds every permission, so a
    // bare pvp line toggles it.
    if (PvpCommand.hit != pvp) {
      run("pvp");
    }
  }

  @Test
  void enablingWritesConfigAndBothMessageSections()
  {
    assertTrue(startup.contains("§b§l[PVP] The plugin was started successfully."));
    assertEquals("PvPToggle: true\nLanguage: German\n", firstConfig);
    assertTrue(firstMessages.contains("Messages-German:\n  Disable: '&cDu hast PvP deaktiviert!'\n"));
    assertTrue(firstMessages.contains("Messages-English:\n  Disable: '&cYou turned off PvP!'\n"));
  }

  @Test
  void pvpSwitchesOffAndOnAndTellsEveryone()
    throws Exception
  {
    set("German", true);
    // The player who toggles gets the personal reply, while guest gets the broadcast.
    String off = run("admin /pvp");
    assertTrue(off.contains("[admin] §b§l[PVP] §cDu hast PvP deaktiviert!\n"));
    assertTrue(off.contains("[guest] §b§l[PVP] §cPvP ist jetzt deaktiviert!\n"));
    assertTrue(read("config.yml").contains("PvPToggle: false"));

    // The console's reply has no name prefix, so it starts the output.
    String on = run("pvp");
    assertTrue(on.startsWith("§b§l[PVP] §aDu hast PvP aktiviert!"));
    assertTrue(on.contains("[guest] §b§l[PVP] §aPvP ist jetzt aktiviert!\n"));
    assertTrue(read("config.yml").contains("PvPToggle: true"));
  }

  @Test
  void pvpAnswersArgumentsWithUsageAndRefusesPlayersWithoutPermission()
  {
    set("German", true);
    assertTrue(run("admin /pvp x").contains("[admin] §b§l[PVP] §cBitte benutze /pvp!\n"));
    assertTrue(run("pvp x").contains("§b§l[PVP] §cBitte benutze /pvp!"));
    assertTrue(run("guest /pvp").contains("[guest] §b§l[PVP] §cDu hast keine Rechte!\n"));
    // Neither the usage reply nor the refusal flipped PvP.
    assertTrue(PvpCommand.hit);
  }

  @Test
  void languageShowsAndSetsForPlayerAndConsole()
    throws Exception
  {
    set("German", true);
    assertTrue(run("admin /language").contains("[admin] §b§l[PVP] §6Die Sprache ist auf §6German§c!\n"));
    assertTrue(run("admin /language english").contains("[admin] §b§l[PVP] §cYou have set the language to §6English§c!\n"));
    assertTrue(read("config.yml").contains("Language: English"));
    assertTrue(run("language").contains("§b§l[PVP] §6The language is on §bEnglish§c!"));
    // Setting the language from the console prints nothing, unlike the same change made by a
    // player.
    assertEquals("", run("language German"));
    assertTrue(read("config.yml").contains("Language: German"));
  }

  @Test
  void languageRefusesOtherArgumentsAndPlayersWithoutPermission()
    throws Exception
  {
    set("German", true);
    // GERMAN matches the current German regardless of case, so it counts as already set rather
    // than unknown.
    assertTrue(run("admin /language GERMAN").contains("[admin] §b§l[PVP] §cDie Sprache ist Bereits auf §6German§c!\n"));
    assertTrue(run("admin /language x").contains("[admin] §b§l[PVP] §cBitte benutze /language (Sprache)§c!\n"));
    // A second argument is refused even when the first one names a language.
    assertTrue(run("admin /language German English").contains("[admin] §b§l[PVP] §cBitte benutze /language (Sprache)§c!\n"));
    assertTrue(run("language x").contains("§b§l[PVP] §cBitte benutze /language (Sprache)§c!"));
    assertTrue(run("guest /language English").contains("[guest] §b§l[PVP] §cDu hast keine Rechte!\n"));
    assertTrue(read("config.yml").contains("Language: German"));
  }

  @Test
  void languageChangeReachesHitNoticeAndUsageReply()
  {
    set("German", false);
    run("admin /language English");
    // Both the hit notice and the usage reply follow the switch, so they read the current language
    // and not the one from enabling.
    assertTrue(run("admin hits guest").contains("[admin] §b§l[PVP] §cPvP is disabled!\n"));
    assertTrue(run("admin /language x").contains("[admin] §b§l[PVP] §cPlease use /language (language)§c!\n"));
    run("language German");
    assertTrue(run("admin hits guest").contains("[admin] §b§l[PVP] §cPvP ist deaktiviert!\n"));
  }

  @Test
  void hitsBetweenPlayersAreCancelledOnlyWhilePvpIsOff()
  {
    set("German", false);
    assertTrue(run("admin hits guest").contains("[admin] §b§l[PVP] §cPvP ist deaktiviert!\nadmin hits guest: cancelled\n"));
    assertTrue(run("admin shoots guest").contains("[admin] §b§l[PVP] §cPvP ist deaktiviert!\nadmin shoots guest: cancelled\n"));
    set("German", true);
    // With PvP on there is no notice, only the event line.
    assertEquals("admin hits guest: not cancelled\n", run("admin hits guest"));
  }

  @Test
  void bypassHoldersAndNonPlayersAreNeverStopped()
  {
    set("German", false);
    assertEquals("bypasser hits guest: not cancelled\n", run("bypasser hits guest"));
    assertEquals("bypasser shoots guest: not cancelled\n", run("bypasser shoots guest"));
    assertEquals("zombie hits guest: not cancelled\n", run("zombie hits guest"));
    assertEquals("zombie shoots guest: not cancelled\n", run("zombie shoots guest"));
    assertEquals("admin hits zombie: not cancelled\n", run("admin hits zombie"));
  }
}
