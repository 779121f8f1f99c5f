/*
 * Adapts a bound Map's get into a one-argument function, so invoking with a key returns the mapped
 * value, or null when absent.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MapGetRef extends FunctionReferenceBase implements Function1<String, CommentHostParams> {
   public MapGetRef(Object map) {
      super(1, map, Map.class, "get", "get(Ljava/lang/Object;)Ljava/lang/Object;", 0);
   }

   @Override
   public final Object invoke(Object key) {
      return ((Map)this.receiver).get(key);
   }
}
