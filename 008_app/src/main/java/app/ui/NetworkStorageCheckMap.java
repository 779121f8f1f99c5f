/*
 * Builds a sorted map of named checks, each a suspend function that yields a Boolean and a String.
 * It returns a new map on each call.
 */
package app.ui;

import java.util.SortedMap;
import java.util.TreeMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NetworkStorageCheckMap extends Lambda
        implements Function0<SortedMap<String, Function1<? super Continuation<? super Pair<? extends Boolean, ? extends String>>, ? extends Object>>> {

   public NetworkStorageCheckMap() {
      super(0);
   }

   @Override
   public final SortedMap<String, Function1<? super Continuation<? super Pair<? extends Boolean, ? extends String>>, ? extends Object>> invoke() {
      // The empty pairs array adds nothing, so the entries come only from the two puts below.
      Pair[] pairs = new Pair[0];
      TreeMap checks = new TreeMap<>();
      MapUtils.putAll(checks, pairs);
      // TreeMap orders entries by key, so the a4_ check comes before the a5_ check when the map is
      // iterated.
      checks.put("a4_network_level_check", new NetworkLevelCheck(null));
      checks.put("a5_storage_check", new StorageCheck(null));
      return checks;
   }
}
