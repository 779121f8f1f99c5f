/*
 * Every setter ignores its value and returns the same instance, and record does nothing. A chain
 * such as reset().setCode(200).setSuccess(true).start().record() therefore runs to the end with no
 * state kept and no output.
 */
package app.ui;

/**
 * No-op implementation of MetricRecorder.
 * All builder methods return {@code this} to preserve fluent call chains.
 */
public final class NoOpMetricRecorder implements MetricRecorder {

    @Override public MetricRecorder reset() { return this; }
    @Override public MetricRecorder setTag(MetricValue tag) { return this; }
    @Override public MetricRecorder setCode(int code) { return this; }
    @Override public MetricRecorder setSuccess(boolean success) { return this; }
    @Override public MetricRecorder setCancelled(boolean canceled) { return this; }
    @Override public MetricRecorder setSize(long size) { return this; }
    @Override public MetricRecorder setPayload(MetricPayload payload) { return this; }
    @Override public MetricRecorder setMediaType(MediaType6 mediaType) { return this; }
    @Override public MetricRecorder setFromCache(boolean fromCache) { return this; }
    @Override public MetricRecorder setScene(String scene) { return this; }
    @Override public MetricRecorder setNetwork(boolean network) { return this; }
    @Override public MetricRecorder setStartTime(long startTime) { return this; }
    @Override public MetricRecorder setTimeout(long timeout) { return this; }
    @Override public MetricRecorder setOffset(long offset) { return this; }
    @Override public MetricRecorder setBytes(long length) { return this; }
    @Override public MetricRecorder setCompressed(boolean compressed) { return this; }
    @Override public MetricRecorder setDelay(long delay) { return this; }
    @Override public MetricRecorder setRetry(boolean retry) { return this; }
    @Override public MetricRecorder setRetryDelay(long retryDelay) { return this; }
    /**
     * start also returns this without noting any time, so later setStartTime, setDelay or
     * setTimeout values are ignored as well.
     */
    @Override public MetricRecorder start() { return this; }
    /**
     * The only void terminal call; with nothing stored there is nothing to emit, so calling it
     * once, twice or never is the same.
     */
    @Override public void record() {}
}
