/*
 * An immutable pair of start and end times in milliseconds; nothing checks that start comes before
 * end.
 */
package app.ui;

public final class TimeRange3 {
    public final long startMillis;
    public final long endMillis;
    public TimeRange3(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
