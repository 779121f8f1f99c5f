/*
 * Creates a new, empty ConcurrentHashMap on every invoke; ConcurrentCacheHolder uses it for its
 * pending map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class PendingMapFactory extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return new ConcurrentHashMap<>();
   }

   public PendingMapFactory() {
      super(0);
   }
}
