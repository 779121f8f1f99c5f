/*
 * Holds settings for preloading during idle time: a master flag, flags for data caching, video
 * preloading and image preloading, counts for related prefetch and full-page images, and two
 * millisecond values for idle debounce and cover wait timeout. The object is immutable; equals,
 * hashCode and toString read all eight fields in declaration order, so equal settings hash and
 * print alike.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X.ViewUtils;
import X.StringBuilderUtils;
import X.JsonKey;

public final class ExploreIdleInnerPreloadConfig {
    @JsonKey("enable")
    public final boolean enable;
    @JsonKey("enable_data_cache")
    public final boolean enableDataCache;
    @JsonKey("enable_preload_video")
    public final boolean enablePreloadVideo;
    @JsonKey("related_prefetch_count")
    public final int relatedPrefetchCount;
    @JsonKey("enable_preload_image")
    public final boolean enablePreloadImage;
    @JsonKey("fullpage_image_count")
    public final int fullpageImageCount;
    @JsonKey("idle_debounce_ms")
    public final long idleDebounceMs;
    @JsonKey("cover_wait_timeout_ms")
    public final long coverWaitTimeoutMs;

    /**
     * The defaults turn every flag off but keep working numbers: 2 related prefetches, 5 full-page
     * images, a 500 ms debounce and a 3000 ms cover timeout.
     */
    public ExploreIdleInnerPreloadConfig() { this(false, false, false, 2, false, 5, 500L, 3000L); }

    /**
     * Arguments follow field order with the int and long parameters placed between booleans, so an
     * int literal such as 500 put in the wrong numeric slot still compiles; callers must match the
     * order by position.
     */
    public ExploreIdleInnerPreloadConfig(
            boolean enable,
            boolean enableDataCache,
            boolean enablePreloadVideo,
            int relatedPrefetchCount,
            boolean enablePreloadImage,
            int fullpageImageCount,
            long idleDebounceMs,
            long coverWaitTimeoutMs) {
        this.enable = enable;
        this.enableDataCache = enableDataCache;
        this.enablePreloadVideo = enablePreloadVideo;
        this.relatedPrefetchCount = relatedPrefetchCount;
        this.enablePreloadImage = enablePreloadImage;
        this.fullpageImageCount = fullpageImageCount;
        this.idleDebounceMs = idleDebounceMs;
        this.coverWaitTimeoutMs = coverWaitTimeoutMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) { return true; }
        if (!(other instanceof ExploreIdleInnerPreloadConfig)) { return false; }
        ExploreIdleInnerPreloadConfig that = (ExploreIdleInnerPreloadConfig) other;
        // The master flag is compared first, then each sub-setting; the first difference returns
        // false, so two instances with enable off but different counts are still unequal.
        if (enable != that.enable) { return false; }
        if (enableDataCache != that.enableDataCache) { return false; }
        if (enablePreloadVideo != that.enablePreloadVideo) { return false; }
        if (relatedPrefetchCount != that.relatedPrefetchCount) { return false; }
        if (enablePreloadImage != that.enablePreloadImage) { return false; }
        if (fullpageImageCount != that.fullpageImageCount) { return false; }
        if (idleDebounceMs != that.idleDebounceMs) { return false; }
        return coverWaitTimeoutMs == that.coverWaitTimeoutMs;
    }

    @Override
    public int hashCode() {
        int result = ViewUtils.hashBoolean(enable);
        result = 31 * result + ViewUtils.hashBoolean(enableDataCache);
        result = 31 * result + ViewUtils.hashBoolean(enablePreloadVideo);
        // Int counts enter the hash directly, while the two long durations go through a helper at
        // the end, since a long cannot be added to the int total without conversion.
        result = 31 * result + relatedPrefetchCount;
        result = 31 * result + ViewUtils.hashBoolean(enablePreloadImage);
        result = 31 * result + fullpageImageCount;
        result = 31 * result + ViewUtils.hashLong(idleDebounceMs);
        return 31 * result + ViewUtils.hashLong(coverWaitTimeoutMs);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                        .append("ExploreIdleInnerPreloadConfig(enable=")
                        .append(enable)
                        .append(", enableDataCache=")
                        .append(enableDataCache)
                        .append(", enablePreloadVideo=")
                        .append(enablePreloadVideo)
                        .append(", relatedPrefetchCount=")
                        .append(relatedPrefetchCount)
                        .append(", enablePreloadImage=")
                        .append(enablePreloadImage)
                        .append(", fullpageImageCount=")
                        .append(fullpageImageCount)
                        .append(", idleDebounceMs=")
                        .append(idleDebounceMs)
                        .append(", coverWaitTimeoutMs=")
                        .append(coverWaitTimeoutMs)
                        .append(')'));
    }
}
