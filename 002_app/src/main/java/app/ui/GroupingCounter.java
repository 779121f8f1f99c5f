/*
 * Counts the items of a GroupingSource per key into a LinkedHashMap, so keys come back in the
 * order they were first seen.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class GroupingCounter {
   // Counts the source's items per key, keeping the order in which keys were first seen
   public static final <T, K> Map<K, Integer> countByKey(GroupingSource<T, ? extends K> source) {
      Map map = new LinkedHashMap();
      Iterator<T> iterator = source.iterator();

      while (iterator.hasNext()) {
         K key = source.keyOf(iterator.next());
         IntRef count = (IntRef) map.get(key);
         // The first sighting of a key starts a fresh counter at zero, which the next line raises
         // to one.
         if (count == null && !map.containsKey(key)) {
            count = new IntRef();
         }

         ++count.element;
         map.put(key, count);
      }

      // A second pass replaces each IntRef with its Integer total in place through setValue, so
      // the map ends up holding Integers; for items keyed A, B, A the result is {A=2, B=1}.
      Iterator entries = ((Set) map.entrySet()).iterator();

      while (entries.hasNext()) {
         Map.Entry entry = (Map.Entry) entries.next();
         Integer total = ((IntRef) entry.getValue()).element;
         entry.setValue(total);
      }

      return map;
   }
}
