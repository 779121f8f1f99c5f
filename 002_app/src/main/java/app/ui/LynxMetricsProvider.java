/*
 * Reports how many Lynx views registered with HybridWarmupManager are still reachable, as
 * "lynx_view_count" under the name "lynx".
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class LynxMetricsProvider implements MetricsProvider {

  @Override
  public final Map<String, Object> getDefaultMetrics() {
    return MapUtils2.emptyMap();
  }

  @Override
  public final Map<String, Object> getCountMetrics() {
    int count;
    try {
      HybridWarmupManager.INSTANCE.getClass();
      Map views = HybridWarmupManager.getLynxViews();
      int total = 0;
      boolean notEmpty = !views.isEmpty();
      count = 0;
      if (notEmpty) {
        // Entries whose weak reference has been cleared stay in the map but are not counted. For
        // example, three entries with one collected gives 2.
        for (Object entry : ((LinkedHashMap) views).entrySet()) {
          WeakReference ref = (WeakReference) ((Map.Entry) entry).getValue();
          // Count only when the weak-ref still holds a view (not garbage-collected).
          boolean alive = (ref.get() != null ? 1 : 0) != 0;
          if (alive) {
            total++;
          }
        }
        count = total;
      }
    } catch (Exception e) {
      // -1 marks a failed count, for example when the map is not a LinkedHashMap, so it can be
      // told apart from zero live views.
      count = -1;
    }
    Pair[] pairs = new Pair[1];
    pairs[0] = new Pair("lynx_view_count", Integer.valueOf(count));
    return MapUtils.mapOf(pairs);
  }

  @Override
  public final String getName() {
    return "lynx";
  }
}
