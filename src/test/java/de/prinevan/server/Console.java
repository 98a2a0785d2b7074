package de.prinevan.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.Server;

/**
 * Feeds lines to the stand-in server, which loads the plugin once in each test JVM, and returns
 * what it printed since the last call.
 */
final class Console
{
  static final File folder = new File("plugins/PvPToggle");
  private static final ByteArrayOutputStream output = new ByteArrayOutputStream();

  private Console() {}

  /** Deletes what an earlier run left in the plugin's data folder. */
  static void clear()
  {
    File[] files = folder.listFiles();
    for (File file : files == null ? new File[0] : files) {
      file.delete();
    }
    folder.mkdirs();
  }

  static String start()
    throws Exception
  {
    System.setOut(new PrintStream(output, true, "UTF-8"));
    Server.start();
    return take();
  }

  static String run(String... lines)
  {
    for (String line : lines) {
      Server.run(line);
    }
    return take();
  }

  static String read(String name)
    throws IOException
  {
    return new String(Files.readAllBytes(new File(folder, name).toPath()), StandardCharsets.UTF_8);
  }

  static void write(String name, String text)
    throws IOException
  {
    Files.write(new File(folder, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
  }

  private static String take()
  {
    String text = new String(output.toByteArray(), StandardCharsets.UTF_8);
    output.reset();
    return text;
  }
}
