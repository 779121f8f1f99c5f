/*
 * Pairs an enable flag with the number of images to preload, as an immutable value object whose
 * equals, hashCode and toString cover both fields.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X.ViewUtils;
import X.StringBuilderUtils;
import X.JsonKey;

public final class ExploreFullpageClickPreloadImageConfig {
    @JsonKey("enable")
    public final boolean enable;
    @JsonKey("preload_image_count")
    public final int preloadImageCount;

    /**
     * Off by default, with a count of 2 already set.
     */
    public ExploreFullpageClickPreloadImageConfig() { this(false, 2); }

    public ExploreFullpageClickPreloadImageConfig(boolean enable, int preloadImageCount) {
        this.enable = enable;
        this.preloadImageCount = preloadImageCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) { return true; }
        if (!(other instanceof ExploreFullpageClickPreloadImageConfig)) { return false; }
        ExploreFullpageClickPreloadImageConfig that = (ExploreFullpageClickPreloadImageConfig) other;
        if (enable != that.enable) { return false; }
        return preloadImageCount == that.preloadImageCount;
    }

    @Override
    public int hashCode() {
        int result = ViewUtils.hashBoolean(enable);
        // The count is added as-is, so a default instance hashes to 31 times the hash of false
        // plus 2, and changing the count by one changes the hash by one.
        return 31 * result + preloadImageCount;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                        .append("ExploreFullpageClickPreloadImageConfig(enable=")
                        .append(enable)
                        .append(", preloadImageCount=")
                        .append(preloadImageCount)
                        .append(')'));
    }
}
