/*
 * Reports constants instead of measurements: -1 for throughput, and Float.MIN_VALUE, the smallest
 * positive float, for peak and loudness. Network speed is still read live.
 */
package app.ui;

public final class EmptySpeedStats implements StatsProvider {
    @Override
    public float getCurMbPerSec() {
        return -1.0f;
    }

    @Override
    public Float getPeak() {
        return Float.MIN_VALUE;
    }

    @Override
    public Float getSourceLoudness() {
        return Float.MIN_VALUE;
    }

    @Override
    public int getNetworkSpeed() {
        return NetworkMonitor.INSTANCE.getSpeedSampler().getAverageSpeedInKBps();
    }
}
