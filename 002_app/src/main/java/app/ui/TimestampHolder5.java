/*
 * Immutable wrapper around one long timestamp that is set at construction.
 */
package app.ui;

public final class TimestampHolder5 {

    public final long timestamp;

    public TimestampHolder5(long j) {
        this.timestamp = j;
    }
}
