/*
 * Attaches a run-result recorder to a named trace span and starts it, creating the span entry
 * first if it does not exist.
 */
package app.ui;

public final class TraceSpanUtils {

    public static final void traceRun(ImageRequestEvent result, String spanName) {
        // Ensure span exists.
        if (!TraceRegistry.spans().containsKey(spanName)) {
            // putIfAbsent keeps any entry that another thread added after the containsKey check.
            ConcurrentMapHelper.putIfAbsent(TraceRegistry.spans(), spanName, new TraceManagerEntry(spanName, null));
        }
        TraceManager trace = (TraceManager) TraceRegistry.spans().get(spanName);
        // A span that exists but is not active stops here, so nothing is recorded for it.
        if (trace != null && !TraceRegistry.isActive(trace)) {
            return;
        }
        TraceRegistry.addListener(spanName, "trace_span_run", new RunTraceRecorder(result));
        TraceRegistry.start(spanName, "trace_span_run");
    }
}
