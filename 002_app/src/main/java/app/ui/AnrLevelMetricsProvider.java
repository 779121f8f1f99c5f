/*
 * Reports the current ANR alarm level from AnrState as the single "level" count metric under the
 * name "anr_level". There are no default metrics, and any failure while building the map returns
 * an empty map.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class AnrLevelMetricsProvider implements MetricsProvider {
    @Override
    public final Map<String, Object> getDefaultMetrics() {
        return MapUtils2.emptyMap();
    }

    @Override
    public final Map<String, Object> getCountMetrics() {
        try {
            Integer currentLevel = AnrState.level;
            return MapUtils.mapOf(new Pair("level", currentLevel));
        } catch (Throwable t) {
            return MapUtils2.emptyMap();
        }
    }

    @Override
    public final String getName() {
        return "anr_level";
    }
}
