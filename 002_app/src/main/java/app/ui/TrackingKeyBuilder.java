/*
 * Builds composite tracking keys and owns a concurrent map from key strings to Long values.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class TrackingKeyBuilder {
  public final ConcurrentMap<String, Long> timestamps = new ConcurrentHashMap<>();

  /**
   * Returns taskId itself when subtaskId is null, otherwise taskId:subtaskId; for example, t1 and
   * s2 give t1:s2.
   */
  public static String combineKey(String taskId, String subtaskId) {
    String result;
    if (subtaskId == null) {
      result = taskId;
    } else {
      StringBuilder builder = StringBuilderPool.obtain();
      builder.append(taskId);
      builder.append(':');
      builder.append(subtaskId);
      // The pooled builder is recycled here, so it must not be used after this call.
      result = StringBuilderPool.toStringAndRecycle(builder);
    }
    return result;
  }
}
