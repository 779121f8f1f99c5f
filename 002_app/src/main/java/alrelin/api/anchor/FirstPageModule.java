/*
 * Holds four long timestamps, for gift, like, follower and stream, each zero when unset.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class FirstPageModule {
   @JsonKey("gift_timestamp")
   public long giftTimestamp;
   @JsonKey("like_timestamp")
   public long likeTimestamp;
   @JsonKey("follower_timestamp")
   public long followerTimestamp;
   @JsonKey("stream_timestamp")
   public long streamTimestamp;
}
