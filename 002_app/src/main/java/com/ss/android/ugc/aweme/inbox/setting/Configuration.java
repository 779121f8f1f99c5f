/*
 * Holds the maximum load times for the inbox, activity and follower pages, each field annotated
 * with its key name.
 */
package com.ss.android.ugc.aweme.inbox.setting;

import X._02u2;

public final class Configuration {
    public static final int $stable = 0;
    @_02u2("activity_page_max_load_time")
    public final long activityPageMaxLoadTime;
    @_02u2("follower_page_max_load_time")
    public final long followerPageMaxLoadTime;
    @_02u2("inbox_page_max_load_time")
    public final long inboxPageMaxLoadTime;

    public Configuration() {
        // The constructor takes inbox, activity and follower times in that order, not in field
        // order. The defaults therefore give inboxPageMaxLoadTime 4000, activityPageMaxLoadTime
        // 2200 and followerPageMaxLoadTime 1700.
        this(4000, 2200, 1700);
    }

    public Configuration(long inboxPageMaxLoadTime, long activityPageMaxLoadTime, long followerPageMaxLoadTime) {
        this.inboxPageMaxLoadTime = inboxPageMaxLoadTime;
        this.activityPageMaxLoadTime = activityPageMaxLoadTime;
        this.followerPageMaxLoadTime = followerPageMaxLoadTime;
    }
}
