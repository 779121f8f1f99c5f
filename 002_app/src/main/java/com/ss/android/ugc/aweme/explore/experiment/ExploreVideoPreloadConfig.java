/*
 * Configures video prefetching with a master switch, a slide preload switch, a delay in seconds, a
 * video count and a per-video size, a maximum wait for image preload in seconds, and a
 * disable-on-preload flag, all final and keyed by _02u2. The class defines no equals or hashCode,
 * so two instances holding the same values are still unequal under Object's identity equality.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X._02u2;

/**
 * 视频的预取实验
 */
public final class ExploreVideoPreloadConfig {
    /**
     * 是否开启
     */
    @_02u2("enable")
    public final boolean enable;
    /**
     * 是否开启滑动预取视频
     */
    @_02u2("enable_slide_preload")
    public final boolean enableSlidePreload;
    /**
     * 延迟时间（秒）
     */
    @_02u2("delay_time_second")
    public final double delayTimeSecond;
    /**
     * 预加载视频的个数
     */
    @_02u2("preload_video_count")
    public final int preloadVideoCount;
    /**
     * 每个视频预加载的视频大小
     */
    @_02u2("preload_video_size_kbs")
    public final int preloadVideoSizeKBs;
    /**
     * 等待图片预加载的最长时间（秒）
     */
    @_02u2("wait_image_preload_max_second")
    public final double waitImagePreloadMaxSecond;
    /**
     * 预加载时是否禁用
     */
    @_02u2("disable_on_preload")
    public final boolean disableOnPreload;

    public ExploreVideoPreloadConfig() {
        // The defaults are both switches off, a 1 second delay, 2 videos of 50 each, a 3 second
        // image wait, and disableOnPreload false.
        this(false, false, 1d, 2, 50, 3d, false);
    }

    public ExploreVideoPreloadConfig(boolean enable, boolean enableSlidePreload, double delayTimeSecond, int preloadVideoCount, int preloadVideoSizeKBs, double waitImagePreloadMaxSecond, boolean disableOnPreload) {
        this.enable = enable;
        this.enableSlidePreload = enableSlidePreload;
        this.delayTimeSecond = delayTimeSecond;
        this.preloadVideoCount = preloadVideoCount;
        this.preloadVideoSizeKBs = preloadVideoSizeKBs;
        this.waitImagePreloadMaxSecond = waitImagePreloadMaxSecond;
        this.disableOnPreload = disableOnPreload;
    }
}
