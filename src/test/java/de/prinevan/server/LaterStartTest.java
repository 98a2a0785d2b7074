/*
 * Writes a config.yml with PvP off and English, plus a messages.yml, before starting. It then
 * checks that a hit is cancelled with the English notice and that enabling leaves both files
 * unchanged.
 */
package de.prinevan.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LaterStartTest
{
  @Test
  void laterStartKeepsBothFilesAndUsesThem()
    throws Exception
  {
    String config = "PvPToggle: false\nLanguage: English\n";
    String messages = "Messages-German:\n  IsDisabled: '&cKein PvP hier!'\nMessages-English:\n  IsDisabled: '&cNo PvP here!'\n";
    Console.clear();
    Console.write("config.yml", config);
    Console.write("messages.yml", messages);
    Console.start();

    assertTrue(Console.run("join alice", "join bob", "alice hits bob").contains("[alice] §b§l[PVP] §cNo PvP here!\nalice hits bob: cancelled\n"));
    // Exact equality shows that enabling neither rewrote these files nor added keys to them.
    assertEquals(config, Console.read("config.yml"));
    assertEquals(messages, Console.read("messages.yml"));
  }
}
