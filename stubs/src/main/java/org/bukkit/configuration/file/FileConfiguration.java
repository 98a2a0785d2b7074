package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Bukkit server API: values under dotted paths, each dot a nested section.
 */
public abstract class FileConfiguration
{
  protected Map<Object, Object> root = new LinkedHashMap<Object, Object>();

  private Object get(String path)
  {
    Object value = this.root;
    for (String key : path.split("\\.")) {
      if (!(value instanceof Map)) {
        return null;
      }
      value = ((Map<?, ?>)value).get(key);
    }
    return value;
  }

  public boolean contains(String path)
  {
    return get(path) != null;
  }

  /** Null when the path holds nothing. */
  public String getString(String path)
  {
    return getString(path, null);
  }

  /** The default when the path holds nothing. */
  public String getString(String path, String def)
  {
    Object value = get(path);
    return value == null ? def : value.toString();
  }

  /** False when the path holds no boolean. */
  public boolean getBoolean(String path)
  {
    return getBoolean(path, false);
  }

  /** The default when the path holds no boolean. */
  public boolean getBoolean(String path, boolean def)
  {
    Object value = get(path);
    return value instanceof Boolean ? (Boolean)value : def;
  }

  @SuppressWarnings("unchecked")
  public void set(String path, Object value)
  {
    String[] keys = path.split("\\.");
    Map<Object, Object> section = this.root;
    for (int i = 0; i < keys.length - 1; i++) {
      Object child = section.get(keys[i]);
      if (!(child instanceof Map)) {
        child = new LinkedHashMap<Object, Object>();
        section.put(keys[i], child);
      }
      section = (Map<Object, Object>)child;
    }
    section.put(keys[keys.length - 1], value);
  }
}
