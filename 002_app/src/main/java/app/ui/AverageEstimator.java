/*
 * Averages integer samples between reads: addSample adds each value to sum and count, and getScale
 * returns their mean, clears both and restamps lastTimestampMs, giving NaN if nothing arrived
 * since the previous read.
 */
package app.ui;

public final class AverageEstimator implements FrameTimingListener {
    public float sum;
    public int count;
    public int thresholdMs = 15000;
    public int intervalMs = 15000;
    public long lastTimestampMs = System.currentTimeMillis();

    public AverageEstimator(int intervalMs, int thresholdMs) {
        // A non-positive thresholdMs keeps the 15000/15000 defaults; otherwise the arguments
        // (2000, 5000) give intervalMs 5000 and thresholdMs 2000, so the required gap is 3000.
        if (thresholdMs > 0) {
            this.intervalMs = thresholdMs;
            this.thresholdMs = Math.min(intervalMs, thresholdMs);
        }
    }

    @Override
    public void addSample(int value, long timestamp) {
        // A sample stamped earlier than lastTimestampMs plus intervalMs - thresholdMs replaces the
        // running total instead of joining it; with the defaults the gap is 0.
        if (timestamp - lastTimestampMs >= intervalMs - thresholdMs) {
            sum += value;
            count++;
        } else {
            sum = value;
            count = 1;
        }
    }

    @Override
    public float getScale() {
        lastTimestampMs = System.currentTimeMillis();
        if (count > 0) {
            float avg = sum / count;
            sum = 0;
            count = 0;
            return avg;
        }
        return Float.NaN;
    }
}
