/*
 * Starts and ends trace spans while keeping tracing failures away from callers: starting returns
 * null on most errors, and ending swallows every error.
 */
package app.ui;

import java.util.Map;

public final class SpanHelper {
    public static final int DEFAULT_FLAGS = 0;

    public static final TraceSpan3 startSpanWithFlags(String name, int intFlags) {
        try {
            Map emptyMap = MapUtils2.emptyMap();
            SpanKind[] values = SpanKind.VALUES;
            // intFlags is the ordinal of the span kind; out-of-range values fall back to CHILD.
            SpanKind kind = intFlags >= 0 && intFlags < values.length ? values[intFlags] : SpanKind.CHILD;
            return TraceManager2.startTrace(name, null, emptyMap, kind, false);
        } catch (UnrecoverableError ct) {
            throw ct;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static final void endSpan(TraceSpan3 span, Throwable error) {
        if (span == null) return;
        try {
            TraceManager2.endTrace(span, error);
        } catch (Throwable ignored) {}
    }
}
