/*
 * Immutable pair of a long time value and a boolean flag.
 */
package app.ui;

public final class TimestampedFlag2 {
    public final long timeMillis;

    public final boolean flag;

    public TimestampedFlag2(long timeMillis, boolean flag) {
        this.timeMillis = timeMillis;
        this.flag = flag;
    }

}
