/*
 * Predicate that is true for a map entry whose CacheEntry9 weak reference has been cleared.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class StaleEntryFilter extends LambdaBase implements Function1 {
   public StaleEntryFilter() {
      super(1);
   }

   @Override
   public final Object invoke(Object entry) {
      return ((CacheEntry9) ((Map.Entry) entry).getValue()).ref.get() == null;
   }
}
