/*
 * Immutable pair of capture and effect times in milliseconds; the constructor takes the capture
 * time first.
 */
package app.ui;

public final class CaptureTimestamps {
    public final long effectTimestampMs;
    public final long captureTimestampMs;

    public CaptureTimestamps(long captureTimestampMs, long effectTimestampMs) {
        this.captureTimestampMs = captureTimestampMs;
        this.effectTimestampMs = effectTimestampMs;
    }
}
