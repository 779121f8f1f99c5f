/*
 * One time bucket: its start timestamp plus a running sum and count, seeded with a single sample.
 */
package app.ui;

public final class TimedSample {
    public final long timestampMs;
    public float sum;
    public int count;

    public TimedSample(long timestamp, int value) {
        this.timestampMs = timestamp;
        this.sum = value;
        this.count = 1;
    }
}
