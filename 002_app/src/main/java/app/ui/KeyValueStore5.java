/*
 * Contract for reading and writing boolean and int values by string key; each read takes a default
 * from the caller.
 */
package app.ui;

public interface KeyValueStore5 {
   boolean getBoolean(String key, boolean defaultValue);

   void putBoolean(String key, boolean value);

   int getInt(String key, int defaultValue);

   void putInt(String key, int value);
}
