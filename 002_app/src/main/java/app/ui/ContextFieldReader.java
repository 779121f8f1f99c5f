/*
 * Reads aspect, host and common field values from whatever context contextHolder currently holds,
 * timing each read as a feature_field.context_get span. Each getter starts the timing, does the
 * lookup and passes the span and result to reportContextGet, which records the span only while the
 * tracker is recording it and tags it with the field name and hit or miss.
 */
package app.ui;

import java.util.Set;

import kotlin.Pair;

/**
 * Looks up aspect, host and common context fields and traces each lookup.
 */
public final class ContextFieldReader implements FeatureFieldReader {
    /**
     * The context is fetched through current() on every lookup, so each read sees the context
     * current at that moment rather than one captured at construction.
     */
    public final EventCollector2 contextHolder;
    public final Logger38 logger;
    public Set<String> allowedFields;

    /** Records a span for one field lookup, marking it as hit or miss, when the span is being recorded. */
    public static void reportContextGet(SpanInfo si, String domain, String name, FeatureFieldValue value) {
        PerfTracker10 tracker = PerfTracker10.instance;
        if (tracker.isRecording(si)) {
            SpanIdentity child = PerfTracker10.currentSpan();
            // A null value counts as a miss, so a missing host field "title" gives "domain=host
            // field=title result=miss".
            String message = "domain=" + domain + " field=" + name + " result=" + (value == null ? "miss" : "hit");
            // Ids go in pairs, the started span's value first and the current span's second, for
            // trace, span and parent.
            tracker.recordSpan(
                "feature_field.context_get",
                si.traceId, child.traceId,
                si.spanId, child.spanId,
                si.parentId, child.parentId,
                message,
                si.sampleRate,
                MapUtils.mapOf(
                    new Pair<String, Object>("field", name)
                )
            );
        }
    }

    public ContextFieldReader(EventCollector2 contextHolder, TaskFields config, Logger38 logger) {
        this.contextHolder = contextHolder;
        this.logger = logger;
        allowedFields = config.allowedFields;
    }

    @Override
    public FeatureFieldValue getAspectField(String name) {
        PerfTracker10 tracker = PerfTracker10.instance;
        // Timing starts before the lookup so the span covers the read; the two getters below
        // repeat this order.
        SpanInfo si = tracker.startTiming("feature_field.context_get");
        FeatureFieldValue value = contextHolder.current().aspectField(name);
        reportContextGet(si, "aspect", name, value);
        return value;
    }

    @Override
    public FeatureFieldValue getHostField(String name) {
        PerfTracker10 tracker = PerfTracker10.instance;
        SpanInfo si = tracker.startTiming("feature_field.context_get");
        FeatureFieldValue value = contextHolder.current().hostField(name);
        reportContextGet(si, "host", name, value);
        return value;
    }

    @Override
    public FeatureFieldValue getCommonField(String name) {
        PerfTracker10 tracker = PerfTracker10.instance;
        SpanInfo si = tracker.startTiming("feature_field.context_get");
        FeatureFieldValue value = contextHolder.current().commonField(name);
        reportContextGet(si, "common", name, value);
        return value;
    }
}
