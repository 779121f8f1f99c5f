/*
 * Wraps a SourceEntry together with the wall-clock time, in milliseconds, at which the wrapper was
 * created.
 */
package app.ui;

public final class TimedSource {
    public final SourceEntry source;
    public final long timestamp;

    public TimedSource(SourceEntry sourceEntry) {
        long currentTimeMillis = System.currentTimeMillis();
        this.source = sourceEntry;
        this.timestamp = currentTimeMillis;
    }
}
