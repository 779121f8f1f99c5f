/*
 * Configures audio preloading while sliding: an on switch, a preload size per audio in KB, how
 * many audios to preload and a delay in seconds. The fields are final and keyed by _02u2, and
 * equals, hashCode and toString all use the four fields in declaration order.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X._02u2;
import app.ui.HashCodeUtils;
import app.ui.StringBuilderUtils;

/**
 * 滑动的时候 音频的预加载实验
 */
public final class ExploreSlidePreloadMusicConfig {
    /**
     * 是否开启该实验
     */
    @_02u2("enable")
    public final boolean enable;
    /**
     * 每个音频预取的大小
     */
    @_02u2("preload_audio_size_kbs")
    public final int preloadAudioSizeKBs;
    /**
     * 预取多少条音频
     */
    @_02u2("preload_audio_count")
    public final int preloadAudioCount;
    /**
     * 延迟时间（秒）
     */
    @_02u2("delay_time_second")
    public final double delayTimeSecond;

    public ExploreSlidePreloadMusicConfig() {
        // The defaults are off, 100 KB per audio, 6 audios and a 1.0 second delay.
        this(false, 100, 6, 1.0d);
    }

    public ExploreSlidePreloadMusicConfig(boolean enable, int preloadAudioSizeKBs, int preloadAudioCount, double delayTimeSecond) {
        this.enable = enable;
        this.preloadAudioSizeKBs = preloadAudioSizeKBs;
        this.preloadAudioCount = preloadAudioCount;
        this.delayTimeSecond = delayTimeSecond;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExploreSlidePreloadMusicConfig) {
                ExploreSlidePreloadMusicConfig exploreSlidePreloadMusicConfig = (ExploreSlidePreloadMusicConfig) obj;
                // delayTimeSecond uses Double.compare, so NaN equals NaN and 0.0 differs from
                // -0.0, while the ints compare with ==.
                if (!(this.enable == exploreSlidePreloadMusicConfig.enable && this.preloadAudioSizeKBs == exploreSlidePreloadMusicConfig.preloadAudioSizeKBs && this.preloadAudioCount == exploreSlidePreloadMusicConfig.preloadAudioCount && Double.compare(this.delayTimeSecond, exploreSlidePreloadMusicConfig.delayTimeSecond) == 0)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The double is hashed through HashCodeUtils.doubleHashCode as the last term, and the two
        // ints enter the 31-based chain directly.
        return ((HashCodeUtils.booleanHashCode(this.enable) * 31 + this.preloadAudioSizeKBs) * 31 + this.preloadAudioCount) * 31 + HashCodeUtils.doubleHashCode(this.delayTimeSecond);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("ExploreSlidePreloadMusicConfig(enable=").append(this.enable).append(", preloadAudioSizeKBs=").append(this.preloadAudioSizeKBs).append(", preloadAudioCount=").append(this.preloadAudioCount).append(", delayTimeSecond=").append(this.delayTimeSecond).append(')'));
    }
}
