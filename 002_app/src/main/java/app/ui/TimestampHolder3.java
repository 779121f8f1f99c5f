/*
 * Immutable holder for one long timestamp set at construction.
 */
package app.ui;

public final class TimestampHolder3 {
    public final long timestamp;

    public TimestampHolder3(long j) {
        this.timestamp = j;
    }
}
