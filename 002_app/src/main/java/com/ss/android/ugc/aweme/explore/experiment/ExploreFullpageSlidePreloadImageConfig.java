/*
 * Holds image preload settings for sliding through a full page: count-based and index-based modes,
 * each with its own flag and int, plus a slide-end mode with a flag, a delay in seconds stored as
 * a double, and an item count. The object is immutable; equals, hashCode and toString all cover
 * the seven fields in declaration order, and the slide-end flag also has an accessor.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X.ViewUtils;
import X.StringBuilderUtils;
import X.JsonKey;

public final class ExploreFullpageSlidePreloadImageConfig {
    @JsonKey("enable_count_preload")
    public final boolean enableCountPreload;
    @JsonKey("enable_index_preload")
    public final boolean enableIndexPreload;
    @JsonKey("preload_image_count")
    public final int preloadImageCount;
    @JsonKey("preload_image_index")
    public final int preloadImageIndex;
    @JsonKey("is_slide_end_enable")
    public final boolean isSlideEndEnable;
    @JsonKey("slide_end_delay_time_second")
    public final double slideEndDelayTimeSecond;
    @JsonKey("slide_end_preload_aweme_count")
    public final int slideEndPreloadAwemeCount;

    public ExploreFullpageSlidePreloadImageConfig() {
        // Everything is off or zero except the slide-end item count, which defaults to 3.
        this(false, false, 0, 0, false, 0.0, 3);
    }

    /**
     * The count and index modes have separate flags, so both may be true at once; the constructor
     * neither rejects that nor checks ranges.
     */
    public ExploreFullpageSlidePreloadImageConfig(
            boolean enableCountPreload,
            boolean enableIndexPreload,
            int preloadImageCount,
            int preloadImageIndex,
            boolean isSlideEndEnable,
            double slideEndDelayTimeSecond,
            int slideEndPreloadAwemeCount) {
        this.enableCountPreload = enableCountPreload;
        this.enableIndexPreload = enableIndexPreload;
        this.preloadImageCount = preloadImageCount;
        this.preloadImageIndex = preloadImageIndex;
        this.isSlideEndEnable = isSlideEndEnable;
        this.slideEndDelayTimeSecond = slideEndDelayTimeSecond;
        this.slideEndPreloadAwemeCount = slideEndPreloadAwemeCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) { return true; }
        if (!(other instanceof ExploreFullpageSlidePreloadImageConfig)) { return false; }
        ExploreFullpageSlidePreloadImageConfig that = (ExploreFullpageSlidePreloadImageConfig) other;
        if (enableCountPreload != that.enableCountPreload) { return false; }
        if (enableIndexPreload != that.enableIndexPreload) { return false; }
        if (preloadImageCount != that.preloadImageCount) { return false; }
        if (preloadImageIndex != that.preloadImageIndex) { return false; }
        if (isSlideEndEnable != that.isSlideEndEnable) { return false; }
        // Double.compare is used instead of != so that NaN counts as equal to NaN and 0.0 as
        // different from -0.0, both the reverse of what the == operator gives.
        if (Double.compare(slideEndDelayTimeSecond, that.slideEndDelayTimeSecond) != 0) { return false; }
        return slideEndPreloadAwemeCount == that.slideEndPreloadAwemeCount;
    }

    @Override
    public int hashCode() {
        int result = ViewUtils.hashBoolean(enableCountPreload);
        result = 31 * result + ViewUtils.hashBoolean(enableIndexPreload);
        result = 31 * result + preloadImageCount;
        result = 31 * result + preloadImageIndex;
        result = 31 * result + ViewUtils.hashBoolean(isSlideEndEnable);
        // The double goes through its own helper, while the three int fields are added unchanged.
        result = 31 * result + ViewUtils.hashDouble(slideEndDelayTimeSecond);
        return 31 * result + slideEndPreloadAwemeCount;
    }

    /**
     * Only the slide-end flag has an accessor; the other six values are reachable as public
     * fields.
     */
    public final boolean isSlideEndEnable() { return isSlideEndEnable; }

    @Override
    public String toString() {
        return StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                        .append("ExploreFullpageSlidePreloadImageConfig(enableCountPreload=")
                        .append(enableCountPreload)
                        .append(", enableIndexPreload=")
                        .append(enableIndexPreload)
                        .append(", preloadImageCount=")
                        .append(preloadImageCount)
                        .append(", preloadImageIndex=")
                        .append(preloadImageIndex)
                        .append(", isSlideEndEnable=")
                        .append(isSlideEndEnable)
                        .append(", slideEndDelayTimeSecond=")
                        .append(slideEndDelayTimeSecond)
                        .append(", slideEndPreloadAwemeCount=")
                        .append(slideEndPreloadAwemeCount)
                        .append(')'));
    }
}
