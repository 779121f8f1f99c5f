/*
 * Holds a started span's trace, span and parent ids and its sample rate.
 */
package app.ui;

public final class SpanInfo {
    public final long traceId;
    public final long spanId;
    public final long parentId;
    public final double sampleRate;

    /**
     * The argument order puts sampleRate before parentId, unlike the field order.
     */
    public SpanInfo(long traceId, long spanId, double sampleRate, long parentId) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.parentId = parentId;
        this.sampleRate = sampleRate;
    }
}
