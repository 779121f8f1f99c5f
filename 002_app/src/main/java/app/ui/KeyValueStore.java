/*
 * Key-value store contract with loaded and enabled checks, plus integer get and set.
 */
package app.ui;

public interface KeyValueStore {
   boolean isLoaded();

   boolean isEnabled();

   int getInt(String key);

   void setInt(int value, String key);
}
