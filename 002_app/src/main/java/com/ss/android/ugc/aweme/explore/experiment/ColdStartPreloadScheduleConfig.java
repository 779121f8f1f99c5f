/*
 * Holds one immutable set of cold-start preload scheduling values: four pairs of an on/off flag
 * and a millisecond delay, for cold open, resource, video and prefetch-feed preloads, plus an int
 * wait stage. Every field is public final and carries a @JsonKey annotation naming its snake_case
 * key, and both constructors assign all nine fields exactly once. equals, hashCode and toString
 * each walk the same nine fields in declaration order, so two instances built from identical
 * values are equal, hash alike and print alike.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X.ViewUtils;
import X.StringBuilderUtils;
import X.JsonKey;

public final class ColdStartPreloadScheduleConfig {
    @JsonKey("enable_cold_open_preload_delay")
    public final boolean enableColdOpenPreloadDelay;
    @JsonKey("cold_open_preload_delay_ms")
    public final long coldOpenPreloadDelayMs;
    @JsonKey("enable_resource_preload_delay")
    public final boolean enableResourcePreloadDelay;
    @JsonKey("resource_preload_delay_ms")
    public final long resourcePreloadDelayMs;
    @JsonKey("enable_video_preload_delay")
    public final boolean enableVideoPreloadDelay;
    @JsonKey("video_preload_delay_ms")
    public final long videoPreloadDelayMs;
    @JsonKey("enable_prefetch_feed_preload_delay")
    public final boolean enablePrefetchFeedPreloadDelay;
    @JsonKey("prefetch_feed_preload_delay_ms")
    public final long prefetchFeedPreloadDelayMs;
    @JsonKey("starship_wait_stage")
    public final int starshipWaitStage;

    /**
     * With no arguments every flag is false, every delay 0 and the wait stage 0, so all four
     * delays start switched off.
     */
    public ColdStartPreloadScheduleConfig() { this(false, 0L, false, 0L, false, 0L, false, 0L, 0); }

    /**
     * Arguments come in flag-then-delay pairs in field order; swapping two adjacent longs or two
     * booleans still compiles, so callers must match the order by position. Delays are stored as
     * given, with no check for negatives.
     */
    public ColdStartPreloadScheduleConfig(
            boolean enableColdOpenPreloadDelay,
            long coldOpenPreloadDelayMs,
            boolean enableResourcePreloadDelay,
            long resourcePreloadDelayMs,
            boolean enableVideoPreloadDelay,
            long videoPreloadDelayMs,
            boolean enablePrefetchFeedPreloadDelay,
            long prefetchFeedPreloadDelayMs,
            int starshipWaitStage) {
        this.enableColdOpenPreloadDelay = enableColdOpenPreloadDelay;
        this.coldOpenPreloadDelayMs = coldOpenPreloadDelayMs;
        this.enableResourcePreloadDelay = enableResourcePreloadDelay;
        this.resourcePreloadDelayMs = resourcePreloadDelayMs;
        this.enableVideoPreloadDelay = enableVideoPreloadDelay;
        this.videoPreloadDelayMs = videoPreloadDelayMs;
        this.enablePrefetchFeedPreloadDelay = enablePrefetchFeedPreloadDelay;
        this.prefetchFeedPreloadDelayMs = prefetchFeedPreloadDelayMs;
        this.starshipWaitStage = starshipWaitStage;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut; the instanceof test below also returns false for null, so no separate
        // null check is needed.
        if (this == other) { return true; }
        if (!(other instanceof ColdStartPreloadScheduleConfig)) { return false; }
        ColdStartPreloadScheduleConfig that = (ColdStartPreloadScheduleConfig) other;
        // Fields are compared one by one and the first mismatch ends the method; primitives are
        // compared with != so no boxing happens.
        if (enableColdOpenPreloadDelay != that.enableColdOpenPreloadDelay) { return false; }
        if (coldOpenPreloadDelayMs != that.coldOpenPreloadDelayMs) { return false; }
        if (enableResourcePreloadDelay != that.enableResourcePreloadDelay) { return false; }
        if (resourcePreloadDelayMs != that.resourcePreloadDelayMs) { return false; }
        if (enableVideoPreloadDelay != that.enableVideoPreloadDelay) { return false; }
        if (videoPreloadDelayMs != that.videoPreloadDelayMs) { return false; }
        if (enablePrefetchFeedPreloadDelay != that.enablePrefetchFeedPreloadDelay) { return false; }
        if (prefetchFeedPreloadDelayMs != that.prefetchFeedPreloadDelayMs) { return false; }
        return starshipWaitStage == that.starshipWaitStage;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // every field's contribution is weighted by its position. Int arithmetic wraps on overflow
        // without error.
        int result = ViewUtils.hashBoolean(enableColdOpenPreloadDelay);
        result = 31 * result + ViewUtils.hashLong(coldOpenPreloadDelayMs);
        result = 31 * result + ViewUtils.hashBoolean(enableResourcePreloadDelay);
        result = 31 * result + ViewUtils.hashLong(resourcePreloadDelayMs);
        result = 31 * result + ViewUtils.hashBoolean(enableVideoPreloadDelay);
        result = 31 * result + ViewUtils.hashLong(videoPreloadDelayMs);
        result = 31 * result + ViewUtils.hashBoolean(enablePrefetchFeedPreloadDelay);
        result = 31 * result + ViewUtils.hashLong(prefetchFeedPreloadDelayMs);
        // The int stage is added directly rather than passed through a helper.
        return 31 * result + starshipWaitStage;
    }

    @Override
    public String toString() {
        // The text is built on a builder from StringBuilderUtils.obtain, which is then passed to
        // release, whose return value is the result; a default instance prints as
        // ColdStartPreloadScheduleConfig(enableColdOpenPreloadDelay=false,
        // coldOpenPreloadDelayMs=0, ..., starshipWaitStage=0).
        return StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                        .append("ColdStartPreloadScheduleConfig(enableColdOpenPreloadDelay=")
                        .append(enableColdOpenPreloadDelay)
                        .append(", coldOpenPreloadDelayMs=")
                        .append(coldOpenPreloadDelayMs)
                        .append(", enableResourcePreloadDelay=")
                        .append(enableResourcePreloadDelay)
                        .append(", resourcePreloadDelayMs=")
                        .append(resourcePreloadDelayMs)
                        .append(", enableVideoPreloadDelay=")
                        .append(enableVideoPreloadDelay)
                        .append(", videoPreloadDelayMs=")
                        .append(videoPreloadDelayMs)
                        .append(", enablePrefetchFeedPreloadDelay=")
                        .append(enablePrefetchFeedPreloadDelay)
                        .append(", prefetchFeedPreloadDelayMs=")
                        .append(prefetchFeedPreloadDelayMs)
                        .append(", starshipWaitStage=")
                        .append(starshipWaitStage)
                        .append(')'));
    }
}
