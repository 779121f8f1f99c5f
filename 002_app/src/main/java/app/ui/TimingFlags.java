/*
 * Immutable record of four state flags and a start and end time in milliseconds.
 */
package app.ui;

public final class TimingFlags {
    public final boolean enabled;
    public final boolean showing;
    public final boolean paused;
    public final boolean finished;
    public final long endMillis;
    public final long startMillis;

    /**
     * The argument order differs from the field order: start, then end, then finished. Positional
     * callers must follow this order.
     */
    public TimingFlags(boolean enabled, boolean showing, boolean paused, long startMillis, long endMillis, boolean finished) {
        this.enabled = enabled;
        this.showing = showing;
        this.paused = paused;
        this.finished = finished;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
