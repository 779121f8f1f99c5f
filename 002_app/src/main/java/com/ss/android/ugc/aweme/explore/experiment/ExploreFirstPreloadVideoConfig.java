/*
 * Holds settings for preloading the first videos: two flags for prefetching and for loading data,
 * a video count and an audio size in kilobytes. Instances are immutable value objects; equals,
 * hashCode and toString read all four fields, while only the two flags also have accessor methods.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X.ViewUtils;
import X.StringBuilderUtils;
import X.JsonKey;

public final class ExploreFirstPreloadVideoConfig {
    @JsonKey("is_prefetch_data_enable")
    public final boolean isPrefetchDataEnable;
    @JsonKey("is_load_data_enable")
    public final boolean isLoadDataEnable;
    @JsonKey("preload_video_count")
    public final int preloadVideoCount;
    @JsonKey("preload_audio_size_kbs")
    public final int preloadAudioSizeKBs;

    /**
     * Both flags default to off, yet the count of 5 videos and 100 KB of audio are still set, so
     * the numbers are present even when the feature is disabled.
     */
    public ExploreFirstPreloadVideoConfig() { this(false, false, 5, 100); }

    public ExploreFirstPreloadVideoConfig(
            boolean isPrefetchDataEnable,
            boolean isLoadDataEnable,
            int preloadVideoCount,
            int preloadAudioSizeKBs) {
        this.isPrefetchDataEnable = isPrefetchDataEnable;
        this.isLoadDataEnable = isLoadDataEnable;
        this.preloadVideoCount = preloadVideoCount;
        this.preloadAudioSizeKBs = preloadAudioSizeKBs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) { return true; }
        if (!(other instanceof ExploreFirstPreloadVideoConfig)) { return false; }
        ExploreFirstPreloadVideoConfig that = (ExploreFirstPreloadVideoConfig) other;
        if (isPrefetchDataEnable != that.isPrefetchDataEnable) { return false; }
        if (isLoadDataEnable != that.isLoadDataEnable) { return false; }
        // The two ints are compared directly; for example, counts 5 and 6 fail here before the
        // audio size is examined.
        if (preloadVideoCount != that.preloadVideoCount) { return false; }
        return preloadAudioSizeKBs == that.preloadAudioSizeKBs;
    }

    @Override
    public int hashCode() {
        int result = ViewUtils.hashBoolean(isPrefetchDataEnable);
        result = 31 * result + ViewUtils.hashBoolean(isLoadDataEnable);
        // Int fields join the hash unchanged: with the defaults, the last two steps multiply by 31
        // and then add 5, and then 100.
        result = 31 * result + preloadVideoCount;
        return 31 * result + preloadAudioSizeKBs;
    }

    /**
     * These accessors share the field names; Java keeps fields and methods in separate namespaces,
     * so each one returns its stored flag.
     */
    public final boolean isLoadDataEnable() { return isLoadDataEnable; }

    public final boolean isPrefetchDataEnable() { return isPrefetchDataEnable; }

    @Override
    public String toString() {
        return StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                        .append("ExploreFirstPreloadVideoConfig(isPrefetchDataEnable=")
                        .append(isPrefetchDataEnable)
                        .append(", isLoadDataEnable=")
                        .append(isLoadDataEnable)
                        .append(", preloadVideoCount=")
                        .append(preloadVideoCount)
                        .append(", preloadAudioSizeKBs=")
                        .append(preloadAudioSizeKBs)
                        .append(')'));
    }
}
