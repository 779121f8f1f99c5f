/*
 * Holds trace, span and parent ids; reportContextGet reads one from the current span.
 */
package app.ui;

public final class SpanIdentity {
    public final long traceId;
    public final long spanId;
    public final long parentId;

    public SpanIdentity(long traceId, long spanId, long parentId) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.parentId = parentId;
    }
}
