/*
 * Helpers around the thread's current trace: renaming the active record, and opening a SpanScope
 * that falls back to the EMPTY scope when tracing is off or no span starts.
 */
package app.ui;

import java.util.Map;

public final class TraceUtils2 {
    public static final void setCurrentName(String name) {
        if (!TraceManager2.enabled) return;
        TraceRecord record;
        do {
            TraceContext traceContext = TraceManager2.currentContext.get();
            // A missing context or record means there is nothing to rename; the loop body runs
            // only once.
            if (traceContext == null || (record = traceContext.record) == null) return;
            try {
                TraceRecord target = record;
                Object localLock = target.lock;
                synchronized (localLock) { target.currentName = name; }
            } catch (Throwable ignored) {}
        } while (false);
    }

    public static SpanScope startSpan(String name, String parent, SpanKind kind, boolean enabled, int mask) {
        // Bits in mask select default values for omitted arguments.
        Map attributes = null;
        // Example: mask 12 keeps parent and enabled, sets an empty attribute map and the CHILD
        // kind; without bit 4 the attributes stay null.
        if ((mask & 2) != 0) parent = null;
        if ((mask & 4) != 0) attributes = MapUtils2.emptyMap();
        if ((mask & 8) != 0) kind = SpanKind.CHILD;
        if ((mask & 16) != 0) enabled = false;
        if (!TraceManager2.enabled) return SpanScope.EMPTY;
        TraceSpan3 token = TraceManager2.startTrace(name, parent, attributes, kind, enabled);
        if (token == null) return SpanScope.EMPTY;
        return new SpanScope(token);
    }
}
