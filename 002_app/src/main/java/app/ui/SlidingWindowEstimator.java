/*
 * Averages integer samples grouped into time buckets. addSample puts each sample into the first
 * TimedSample that started less than windowMs earlier. When none fits, it opens a new bucket and
 * drops the oldest once maxSamples are held. getScale averages the buckets that started before now
 * and, unlike AverageEstimator, leaves them in place.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public final class SlidingWindowEstimator implements FrameTimingListener {
    public int windowMs = 7500;
    public int maxSamples = 4;
    public final ArrayList<TimedSample> samples = new ArrayList<>();

    /**
     * A non-positive maxSamples keeps the default of 4, while windowMs is always taken as given.
     */
    public SlidingWindowEstimator(int maxSamples, int windowMs) {
        if (maxSamples > 0) {
            this.maxSamples = maxSamples;
        }
        this.windowMs = windowMs;
    }

    @Override
    public void addSample(int value, long timestamp) {
        if (samples.isEmpty()) {
            samples.add(new TimedSample(timestamp, value));
            return;
        }
        // Buckets are scanned oldest first, so a timestamp earlier than the first bucket's start
        // is discarded. With windowMs 1000, a bucket opened at 0 takes samples at 300 and 999, and
        // one at 1000 opens a new bucket.
        for (TimedSample s : samples) {
            if (timestamp < s.timestampMs) {
                return;
            }
            if (timestamp - s.timestampMs < windowMs) {
                s.sum += value;
                s.count++;
                return;
            }
        }
        if (samples.size() >= maxSamples) {
            ListProtector.remove(samples, 0);
        }
        samples.add(new TimedSample(timestamp, value));
    }

    @Override
    public float getScale() {
        long now = System.currentTimeMillis();
        int totalCount = 0;
        float totalSum = 0;
        for (TimedSample s : samples) {
            // Buckets stay in start order, so the first one stamped at or after now ends the sum;
            // no buckets, or only future ones, give NaN.
            if (s.timestampMs >= now) {
                break;
            }
            totalSum += s.sum;
            totalCount += s.count;
        }
        return totalCount > 0 ? (totalSum / totalCount) : Float.NaN;
    }
}
