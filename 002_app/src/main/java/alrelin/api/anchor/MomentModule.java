/*
 * Gift, like and view counts for a moment, plus its live timestamp, all longs defaulting to zero.
 */
package alrelin.api.anchor;

import X._02u2;

public final class MomentModule {

    @_02u2("gift_count")
    public long giftCount;

    @_02u2("like_count")
    public long likeCount;

    @_02u2("live_timestamp")
    public long liveTimestamp;

    @_02u2("view_count")
    public long viewCount;
}
