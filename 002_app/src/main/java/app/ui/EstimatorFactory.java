/*
 * Picks a FrameTimingListener from a window and an interval in milliseconds: an AverageEstimator
 * when the interval does not exceed the window or either value is negative, else a
 * SlidingWindowEstimator sized from their gcd.
 */
package app.ui;

public final class EstimatorFactory {
    public static FrameTimingListener create(int windowMs, int intervalMs) {
        if (intervalMs <= windowMs || intervalMs < 0 || windowMs < 0) {
            return new AverageEstimator(intervalMs, windowMs);
        }
        // Euclid: m ends as gcd(windowMs, intervalMs)
        int m = windowMs;
        int temp;
        int n = intervalMs;
        while (n != 0) {
            temp = m % n;
            m = n;
            n = temp;
        }
        // For window 3000 and interval 10000, gcd 1000 gives n 1000, sampleCount min(2000, 1000) =
        // 1000, maxSamples 10 and windowLen 1000.
        n = Math.min(intervalMs, Math.max(500, m));
        int sampleCount = Math.min(Math.round(0.19999999f * intervalMs), n);
        int maxSamples = Math.min(intervalMs / sampleCount, 100);
        int windowLen = intervalMs / maxSamples;
        return new SlidingWindowEstimator(maxSamples, windowLen);
    }
}
