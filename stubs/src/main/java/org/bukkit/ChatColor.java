package org.bukkit;

/**
 * Stand-in for the Bukkit server API: turns a chosen character before a colour or format code into §.
 */
public final class ChatColor
{
  private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

  private ChatColor() {}

  public static String translateAlternateColorCodes(char altColorChar, String textToTranslate)
  {
    char[] chars = textToTranslate.toCharArray();
    for (int i = 0; i + 1 < chars.length; i++) {
      if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) >= 0) {
        chars[i] = '§';
      }
    }
    return new String(chars);
  }
}
