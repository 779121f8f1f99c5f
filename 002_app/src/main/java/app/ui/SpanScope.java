/*
 * Closeable wrapper that ends its span at most once, reporting any error recorded before closing.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SpanScope implements AutoCloseable {
    /**
     * Holds no span, so setError and close do nothing on it.
     */
    public static final SpanScope EMPTY = new SpanScope(null);
    public final TraceSpan3 span;
    public final AtomicBoolean closed;
    public volatile Throwable error;

    public SpanScope(TraceSpan3 span) {
        this.span = span;
        this.closed = new AtomicBoolean(false);
    }

    public final void setError(Throwable t) {
        if (this.span == null) return;
        this.error = t;
    }

    @Override public final void close() {
        TraceSpan3 localSpan = this.span;
        if (localSpan == null) return;
        // The compare-and-set lets only the first close end the span, even across threads.
        if (!this.closed.compareAndSet(false, true)) return;
        Throwable localError = this.error;
        TraceManager2.endTrace(localSpan, localError);
    }
}
