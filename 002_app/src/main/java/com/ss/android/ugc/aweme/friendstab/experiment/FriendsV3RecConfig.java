/*
 * Holds three int counts for loading more items. They are set once and never validated.
 */
package com.ss.android.ugc.aweme.friendstab.experiment;

import util.JsonName;

public final class FriendsV3RecConfig {

    @JsonName("loadmore_count")
    public final int loadMoreCount;

    @JsonName("count_when_fast_scroll")
    public final int countWhenFastScroll;

    @JsonName("count_when_fling")
    public final int countWhenFling;

    public FriendsV3RecConfig() {
        // Defaults in constructor order are a load-more count of 6, and 5 each for the fast-scroll
        // and fling counts.
        this(6, 5, 5);
    }

    public FriendsV3RecConfig(int loadMoreCount, int countWhenFastScroll, int countWhenFling) {
        this.loadMoreCount = loadMoreCount;
        this.countWhenFastScroll = countWhenFastScroll;
        this.countWhenFling = countWhenFling;
    }
}
