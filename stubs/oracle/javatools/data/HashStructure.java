/* Stand-in for the host IDE's API: a map of named values, as the preferences are kept. */
package oracle.javatools.data;

import java.util.LinkedHashMap;
import java.util.List;

public class HashStructure extends LinkedHashMap<String, Object> {

  public static HashStructure newInstance() {
    return new HashStructure();
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    Object value = get(key);
    return value instanceof Boolean ? (Boolean) value : defaultValue;
  }

  public void putBoolean(String key, boolean value) {
    put(key, value);
  }

  public String getString(String key) {
    return (String) get(key);
  }

  public void putString(String key, String value) {
    put(key, value);
  }

  public int getInt(String key) {
    return (Integer) get(key);
  }

  public void putInt(String key, int value) {
    put(key, value);
  }

  public ListStructure getListStructure(String key) {
    return (ListStructure) get(key);
  }

  public void putListStructure(String key, ListStructure value) {
    put(key, value);
  }

  /** A list value as it is, a single value as a list of one, or null when there is none. */
  public List<Object> getAsList(String key) {
    Object value = get(key);
    if (value == null || value instanceof ListStructure) {
      return (ListStructure) value;
    }
    ListStructure list = ListStructure.newInstance();
    list.add(value);
    return list;
  }
}
