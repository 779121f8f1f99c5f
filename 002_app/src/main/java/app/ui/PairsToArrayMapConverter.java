/*
 * Builds a string ArrayMap from key–value pairs, inserting them in the order given.
 */
package app.ui;

import android.util.ArrayMap;

import kotlin.Pair;

public final class PairsToArrayMapConverter {
   public static final ArrayMap<String, String> toArrayMap(Pair<String, String>... pairs) {
      ArrayMap map = new ArrayMap();
      int count = pairs.length;

      for (int i = 0; i < count; ++i) {
         Pair<String, String> pair = pairs[i];
         String first = pair.getFirst();
         String second;
         // A null value is stored as an empty string. With a repeated key the later pair wins, so
         // ("a", null), ("a", "x") gives {a=x}.
         if (pair.getSecond() == null) {
            second = "";
         } else {
            second = pair.getSecond();
         }

         map.put(first, second);
      }

      return map;
   }
}
