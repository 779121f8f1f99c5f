/*
 * Set of fixed final values, since the only constructor assigns literals. Every instance holds 350
 * initial delay, 50 for minimum, maximum and timeout, 100 fast interval, scale 1.5, alpha 1.0, and
 * enabled set to true.
 */
package app.ui;

public final class PlayerTimingConfig {
    /**
     * Starts from 32, passed through dpToPx and then toPx each time an instance is built.
     */
    public final int sizePx = DensityUtils.toPx(DimensionUtils.dpToPx(32));
    public final long initialDelayMs;
    public final long minIntervalMs;
    public final long maxIntervalMs;
    public final long timeoutMs;
    public final long fastIntervalMs;
    public final float scaleFactor;
    public final float alphaFactor;
    public final boolean enabled;

    public PlayerTimingConfig() {
        this.initialDelayMs = 350L;
        this.minIntervalMs = 50L;
        this.maxIntervalMs = 50L;
        this.timeoutMs = 50L;
        this.fastIntervalMs = 100L;
        this.scaleFactor = 1.5f;
        this.alphaFactor = 1.0f;
        this.enabled = true;
    }
}
