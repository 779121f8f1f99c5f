/*
 * Answers StatsProvider queries for one AudioSource by passing its handle to AudioMetrics; only
 * the network speed ignores the source.
 */
package app.ui;

public final class AudioStatsAdapter implements StatsProvider {
    public final AudioSource source;

    public AudioStatsAdapter(AudioSource source) {
        this.source = source;
    }

    @Override
    public float getCurMbPerSec() {
        return AudioMetrics.getCurMbPerSec(this.source.handle);
    }

    @Override
    public Float getPeak() {
        // Peak and loudness differ only in the string key passed to the same metric lookup.
        return AudioMetrics.getMetric(this.source.handle, "peak");
    }

    @Override
    public Float getSourceLoudness() {
        return AudioMetrics.getMetric(this.source.handle, "loudness");
    }

    @Override
    public int getNetworkSpeed() {
        return NetworkMonitor.INSTANCE.getSpeedSampler().getAverageSpeedInKBps();
    }
}
