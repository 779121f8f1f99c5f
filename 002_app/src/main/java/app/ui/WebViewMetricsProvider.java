/*
 * Reports as "web_view_count" how many WebViews held by HybridWarmupManager, regular and preloaded
 * together, are still reachable.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class WebViewMetricsProvider implements MetricsProvider {

  @Override
  public final Map<String, Object> getDefaultMetrics() {
    return MapUtils2.emptyMap();
  }

  @Override
  public final Map<String, Object> getCountMetrics() {
    int count = -1;
    try {
      HybridWarmupManager.INSTANCE.getClass();
      Map views = MapUtils2.plus(HybridWarmupManager.webViews, HybridWarmupManager.preloadedWebViews);
      if (views.isEmpty()) {
        count = 0;
      } else {
        count = 0;
        // Cleared weak references are skipped. For example, two regular views and one preloaded
        // view, with one collected, reports 2.
        for (Object entry : ((LinkedHashMap) views).entrySet()) {
          WeakReference weakRef = (WeakReference) ((Map.Entry) entry).getValue();
          if (weakRef.get() != null) {
            count++;
          }
        }
      }
    } catch (Throwable t) {
      // -1 signals a failure, including the case where the merged map is not a LinkedHashMap.
      count = -1;
    }
    return MapUtils.mapOf(new Pair("web_view_count", Integer.valueOf(count)));
  }

  @Override
  public final String getName() {
    return "web";
  }
}
