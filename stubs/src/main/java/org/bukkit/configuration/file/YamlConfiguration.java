package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit server API: a configuration read from and written to a YAML file.
 */
public class YamlConfiguration
  extends FileConfiguration
{
  /** Empty when the file is missing. */
  @SuppressWarnings("unchecked")
  public static YamlConfiguration loadConfiguration(File file)
  {
    YamlConfiguration configuration = new YamlConfiguration();
    if (file.exists()) {
      try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
        Object data = new Yaml().load(reader);
        if (data instanceof Map) {
          configuration.root = (Map<Object, Object>)data;
        }
      } catch (IOException e) {
        // Bukkit logs a read error and still returns the configuration, but this stub throws
        // instead.
        throw new UncheckedIOException(e);
      }
    }
    return configuration;
  }

  /** Creates the missing parent folders. */
  public void save(File file)
    throws IOException
  {
    file.getAbsoluteFile().getParentFile().mkdirs();
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
      new Yaml(options).dump(this.root, writer);
    }
  }
}
