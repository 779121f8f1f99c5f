/*
 * A mutable start/end pair of longs, both starting at 0.
 */
package app.ui;

public final class TimestampRange {
    public long startTime;
    public long endTime;

    public TimestampRange() {
        this.startTime = 0;
        this.endTime = 0;
    }
}
