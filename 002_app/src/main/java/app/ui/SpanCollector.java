/*
 * Buffers MetricEvent spans in a queue and hands them out once as a PerfReport2, alongside a
 * parent collector and sample rates.
 */
package app.ui;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;

public final class SpanCollector {
    public final SpanCollector parent;
    public final double sampleRate;
    public final double fallbackRate;
    public final Map<String, Double> rates;
    public final ArrayDeque<MetricEvent> pendingSpans;
    public boolean flushed;
    /** Drains the collected spans and clears the buffer; null if none or already flushed. */
    public final PerfReport2 flush() {
        // An empty buffer does not set flushed, so a later flush can still succeed; after one
        // non-empty flush every call returns null.
        if (flushed || pendingSpans.isEmpty()) return null;
        flushed = true;
        List<MetricEvent> spans = ListUtils3.toList(pendingSpans);
        pendingSpans.clear();
        return new PerfReport2(spans);
    }

    public SpanCollector(SpanCollector parent, double sampleRate, double fallbackRate, Map<String, Double> rates) {
        this.parent = parent;
        this.sampleRate = sampleRate;
        this.fallbackRate = fallbackRate;
        this.rates = rates;
        pendingSpans = new ArrayDeque<>();
    }
}
