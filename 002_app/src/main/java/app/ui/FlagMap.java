/*
 * Wraps a map of string keys to Boolean values in a final field; the map is held as passed in,
 * without a copy.
 */
package app.ui;

import java.util.Map;

public final class FlagMap {
   public final Map<String, Boolean> flags;

   public FlagMap(Map<String, Boolean> flags) {
      this.flags = flags;
   }
}
