/*
 * Reports a finished trace record: it may log the event to TraceConfig, finishes the record at
 * most once under a lock, then hands a TraceTask to a shared thread pool when TraceConfig is
 * enabled or a sink is set. Failures in recording, finishing and submission are swallowed.
 */
package app.ui;

import Y.ARunnableS126S0100000_30_I1;

import java.util.concurrent.ThreadPoolExecutor;

public final class TraceReporter4 {
    public final TraceRecord span;
    public final String name;
    public final Object lock;
    public boolean reported;

    public TraceReporter4(TraceRecord span, String name) {
        this.span = span;
        this.name = name;
        this.lock = new Object();
    }

    public final void report(TraceEvent pipeline, long start, long end) {
        TraceRecord u1 = this.span;
        TraceEvent config = pipeline;
        // Only OK, ERROR and SLA_INTERCEPTED are recorded, and only while TraceConfig is enabled.
        switch (config) {
            case OK:
                if (TraceConfig.enabled) {
                    try { TraceConfig.record(u1, config, start, end); } catch (Throwable ignored) {}
                }
                break;
            case ERROR:
            case SLA_INTERCEPTED:
                if (TraceConfig.enabled) {
                    try { TraceConfig.record(u1, config, start, end); } catch (Throwable ignored) {
                    }
                }
                break;
        }
        boolean proceed = false;
        synchronized (this.lock) {
            // The flag is set before finish runs, so a later call never retries even if this
            // finish threw, and such a failure also skips dispatch.
            if (!this.reported) {
                this.reported = true;
                proceed = true;
                try { this.span.finish(start, end, pipeline); } catch (Throwable ignored) { proceed = false; }
            }

        }

        if (!proceed) return;

        TraceRecord u2 = this.span;
        String name = this.name;
        boolean cfg = TraceConfig.enabled;
        TraceSink sink = TraceExecutor.sink;
        // Dispatch is skipped when neither TraceConfig nor a sink would consume the task.
        if (!cfg && sink == null) return;

        TraceTask action = new TraceTask(u2, name, cfg, sink);
        try {
            ThreadPoolExecutor exec = (ThreadPoolExecutor) TraceExecutor.pool.getValue();
            exec.execute(new ARunnableS126S0100000_30_I1(action, 151));
        } catch (Throwable ignored) {

        }
    }
}
