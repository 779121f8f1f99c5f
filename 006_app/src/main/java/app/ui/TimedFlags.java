/*
 * Mutable holder that pairs a fixed millisecond timestamp with three status flags, all starting
 * false.
 */
package app.ui;

public final class TimedFlags {
    public final long timestampMillis;
    public boolean started;
    public boolean finished;
    public boolean cancelled;

    public TimedFlags(long timestampMillis) {
        this.timestampMillis = timestampMillis;
        this.started = false;
        this.finished = false;
        this.cancelled = false;
    }
}
