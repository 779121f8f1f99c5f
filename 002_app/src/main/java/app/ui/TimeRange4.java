/*
 * Immutable pair of start and end longs; the constructor takes start first.
 */
package app.ui;

public final class TimeRange4 {

    public final long end;
    public final long start;

    public TimeRange4(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
