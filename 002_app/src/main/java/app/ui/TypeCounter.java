/*
 * Holds a name and insertion-ordered integer counts keyed by string.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TypeCounter {
   public String name;
   public final Map<String, Integer> counts = new LinkedHashMap<>();
}
