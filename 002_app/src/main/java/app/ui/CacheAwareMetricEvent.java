/*
 * Wraps another metric event and passes every getter straight through, except that the category
 * also carries is_cache_event set to 1, marking the wrapped event as a cache event.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class CacheAwareMetricEvent implements MetricEvent {
    public final MetricEvent delegate;

    public CacheAwareMetricEvent(MetricEvent metricEvent) {
        this.delegate = metricEvent;
    }

    @Override
    public final Map<String, Object> getCategory() {
        Map<String, Object> category = this.delegate.getCategory();
        // The delegate's category is read fresh on each call and the is_cache_event entry is added
        // to it.
        return MapUtils.plus(category, new Pair("is_cache_event", 1));
    }

    @Override
    public final Map<String, Object> getExtras() {
        return this.delegate.getExtras();
    }

    @Override
    public final Map<String, Float> getMetric() {
        return this.delegate.getMetric();
    }

    @Override
    public final String getName() {
        return this.delegate.getName();
    }
}
