/*
 * Supplies the plugin's default settings and its German and English message texts, stored in
 * config.yml and a separate messages.yml. The static fields are filled when the class is first
 * loaded, and createConfigs then fills in missing entries on both and saves them; the chat prefix
 * is held as a constant.
 */
package de.prinevan.server.messages;

import de.prinevan.server.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {

    public Main getPlugin() {
        return plugin;
    }

    public void setPlugin(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * Instance field set through the accessors above; the static code instead reaches the plugin
     * through Main.getPlugin().
     */
    private Main plugin;
    /**
     * Read once, when the class loads, so Main.getPlugin() must already return the running plugin
     * by then.
     */
    static FileConfiguration config = Main.getPlugin().getConfig();
    /**
     * The path is relative to the server's working directory.
     */
    public static File file = new File("plugins//PvPToggle//messages.yml");
    /**
     * Loaded once, when the class loads; if the file does not exist yet, this starts empty and
     * createConfigs fills and writes it.
     */
    public static YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(file);




    public static void createConfigs(){
        // A missing key gets its default; a key that is there keeps its value.
        if(!config.contains("PvPToggle") || !config.contains("Language")){
            config.set("PvPToggle",config.getBoolean("PvPToggle",true));
            config.set("Language",config.getString("Language","German"));
            Main.getPlugin().saveConfig();
        }
            // Either section missing rewrites both: with Messages-German present and
            // Messages-English absent, edited German texts are reset to these defaults as well.
            if (!yamlConfiguration.contains("Messages-German") || !yamlConfiguration.contains("Messages-English")){
                // Keys are built as section, dot, name, so each text sits at a path such as
                // Messages-German.Disable.
                yamlConfiguration.set("Messages-German" + "." + "Disable", "&cDu hast PvP deaktiviert!");
                yamlConfiguration.set("Messages-German" + "." + "Enable", "&aDu hast PvP aktiviert!");
                yamlConfiguration.set("Messages-German" + "." + "Use", "&cBitte benutze /pvp!");
                yamlConfiguration.set("Messages-German" + "." + "NoPerms","&cDu hast keine Rechte!");
                yamlConfiguration.set("Messages-German" + "." + "IsDisabled", "&cPvP ist deaktiviert!");
                yamlConfiguration.set("Messages-German" + "." + "IsnowDisabled", "&cPvP ist jetzt deaktiviert!");
                yamlConfiguration.set("Messages-German" + "." + "IsnowEnabled", "&aPvP ist jetzt aktiviert!");
                yamlConfiguration.set("Messages-German" + "." + "IsLanguage" , "&6Die Sprache ist auf &6%LANGUAGE%&c!");
                yamlConfiguration.set("Messages-German" + "." + "SetLanguage" , "&cDu hast die Sprache auf &6%LANGUAGE% &cgesetzt&c!");
                yamlConfiguration.set("Messages-German" + "." + "IsAlreadySet", "&cDie Sprache ist Bereits auf &6%LANGUAGE%&c!");
                yamlConfiguration.set("Messages-German" + "." + "LanguageUse", "&cBitte benutze /language (Sprache)&c!");

                yamlConfiguration.set("Messages-English" + "." + "Disable", "&cYou turned off PvP!");
                yamlConfiguration.set("Messages-English" + "." + "Enable", "&aYou turned on PvP!");
                yamlConfiguration.set("Messages-English" + "." + "Use", "&cPlease use /pvp!");
                yamlConfiguration.set("Messages-English" + "." + "NoPerms","&cYou have no Permission!");
                yamlConfiguration.set("Messages-English" + "." + "IsDisabled", "&cPvP is disabled!");
                yamlConfiguration.set("Messages-English" + "." + "IsnowDisabled", "&cPvP is now disabled!");
                yamlConfiguration.set("Messages-English" + "." + "IsnowEnabled", "&aPvP is now Enabled!");
                yamlConfiguration.set("Messages-English" + "." + "IsLanguage" , "&6The language is on &b%LANGUAGE%&c!");
                yamlConfiguration.set("Messages-English" + "." + "SetLanguage" , "&cYou have set the language to &6%LANGUAGE%&c!");
                yamlConfiguration.set("Messages-English" + "." + "IsAlreadySet", "&cThe language is already on &6%LANGUAGE%&c!");
                yamlConfiguration.set("Messages-English" + "." + "LanguageUse", "&cPlease use /language (language)&c!");
                // A failed write only prints the stack trace, and the defaults then live only in
                // memory until the next save.
                try {
                    yamlConfiguration.save(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
    }

    /**
     * Uses section-sign colour codes directly, unlike the ampersand codes in the stored messages.
     */
    public static String  pvp = "§b§l[PVP] ";
}
