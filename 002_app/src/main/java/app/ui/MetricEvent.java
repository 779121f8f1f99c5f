/*
 * Shape of a named metric event with category, extras and float metrics.
 */
package app.ui;

import java.util.Map;

public interface MetricEvent {
    Map<String, Object> getCategory();
    Map<String, Object> getExtras();
    Map<String, Float> getMetric();
    String getName();
}
