/*
 * Immutable bundle of feed playback options: five boolean flags and six int positions, sizes or
 * counts, all set once through the constructor.
 */
package app.ui;

public final class FeedPlaybackConfig {
    public final boolean autoPlay;
    public final boolean loop;
    public final boolean mute;
    public final int startPosition;
    public final boolean showProgress;
    public final boolean preload;
    public final int maxCacheSize;
    public final int minBufferSize;
    public final int maxPreloadVideos;
    public final int advancedCacheSize;
    public final int parallelPreloadCount;

    /**
     * Parameters come in a different order from the fields: all six ints first, then the five
     * booleans. Call sites must follow this order, not the field list. Values are stored as given,
     * with no range checks.
     */
    public FeedPlaybackConfig(int startPosition, int maxCacheSize, int minBufferSize, int maxPreloadVideos,
            int advancedCacheSize, int parallelPreloadCount, boolean autoPlay, boolean loop, boolean mute,
            boolean showProgress, boolean preload) {
        this.autoPlay = autoPlay;
        this.loop = loop;
        this.mute = mute;
        this.startPosition = startPosition;
        this.showProgress = showProgress;
        this.preload = preload;
        this.maxCacheSize = maxCacheSize;
        this.minBufferSize = minBufferSize;
        this.maxPreloadVideos = maxPreloadVideos;
        this.advancedCacheSize = advancedCacheSize;
        this.parallelPreloadCount = parallelPreloadCount;
    }
}
