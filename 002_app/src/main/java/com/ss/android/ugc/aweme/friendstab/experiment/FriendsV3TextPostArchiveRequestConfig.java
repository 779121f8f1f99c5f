/*
 * Holds three int settings for requesting text-post archive pages: refresh size, load-more size
 * and a prefetch offset. Equality, hashing and text are derived from all three. The no-argument
 * constructor supplies 15, 15 and 5.
 */
package com.ss.android.ugc.aweme.friendstab.experiment;

import util.JsonName;
import util.StringBuilderUtils;

public final class FriendsV3TextPostArchiveRequestConfig {

    @JsonName("refresh_count")
    public final int refreshCount;

    @JsonName("loadmore_count")
    public final int loadMoreCount;

    @JsonName("loadmore_prefetch_offset")
    public final int loadMorePrefetchOffset;

    public FriendsV3TextPostArchiveRequestConfig() {
        this(15, 15, 5);
    }

    public FriendsV3TextPostArchiveRequestConfig(int refreshCount, int loadMoreCount, int loadMorePrefetchOffset) {
        this.refreshCount = refreshCount;
        this.loadMoreCount = loadMoreCount;
        this.loadMorePrefetchOffset = loadMorePrefetchOffset;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FriendsV3TextPostArchiveRequestConfig)) {
            return false;
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        FriendsV3TextPostArchiveRequestConfig config = (FriendsV3TextPostArchiveRequestConfig) o;
        if (refreshCount != config.refreshCount) {
            return false;
        }
        if (loadMoreCount != config.loadMoreCount) {
            return false;
        }
        return loadMorePrefetchOffset == config.loadMorePrefetchOffset;
    }

    @Override
    public final int hashCode() {
        // With only int fields the hash is plain arithmetic. For the defaults, (15 * 31 + 15) * 31
        // + 5 = 480 * 31 + 5 = 14885. Very large values overflow and wrap, but equals does not
        // depend on the hash.
        return (refreshCount * 31 + loadMoreCount) * 31 + loadMorePrefetchOffset;
    }

    @Override
    public final String toString() {
        // For the default instance this prints
        // FriendsV3TextPostArchiveRequestConfig(refreshCount=15, loadMoreCount=15,
        // loadMorePrefetchOffset=5).
        return StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("FriendsV3TextPostArchiveRequestConfig(refreshCount=").append(refreshCount)
                .append(", loadMoreCount=").append(loadMoreCount)
                .append(", loadMorePrefetchOffset=").append(loadMorePrefetchOffset).append(')'));
    }
}
