/*
 * Holds an int interval and a long follower_watch_live_last_month_percent value, both zero by
 * default.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GoLivePromote {

    @SerializedKey("interval")
    public int interval;

    @SerializedKey("follower_watch_live_last_month_percent")
    public long followerWatchLiveLastMonthPercent;

}
