/*
 * Six long values about ineligible views: banned users and rates for watch time, disliked videos,
 * repeat visits, non-feed traffic and ad traffic. Each defaults to zero, and the rate fields carry
 * no stated scale.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class IneligibleViews {

    @SerializedKey("banned_users")
    public long bannedUsers;

    @SerializedKey("watch_time_rate")
    public long watchTimeRate;

    @SerializedKey("disliked_video_rate")
    public long dislikedVideoRate;

    @SerializedKey("repeat_uv_rate")
    public long repeatUvRate;

    @SerializedKey("not_for_you_feed_rate")
    public long notForYouFeedRate;

    @SerializedKey("ad_traffic_rate")
    public long adTrafficRate;

}
