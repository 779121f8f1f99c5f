/*
 * Returns constants for every reading except network speed: -1 for throughput, and
 * Float.MIN_VALUE, the smallest positive float, for peak and loudness.
 */
package app.ui;

public final class NullSpeedStats implements StatsProvider {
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
