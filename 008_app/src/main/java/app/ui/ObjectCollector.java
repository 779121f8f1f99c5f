/*
 * Appends objects to one process-wide list while holding the class lock; entries keep their
 * argument order, and this class never removes them.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;

public final class ObjectCollector {
   public static final ObjectCollector INSTANCE = new ObjectCollector();
   public static final ArrayList<Object> items = new ArrayList<>();

   public static void collect(Object... objects) {
      // Locking on the class object serializes concurrent calls, so each call's objects stay
      // together in the list.
      synchronized(ObjectCollector.class) {
         for (Object object : objects) {
            items.add(object);
         }
      }
   }

   static {
      new HashMap<>();
   }
}
