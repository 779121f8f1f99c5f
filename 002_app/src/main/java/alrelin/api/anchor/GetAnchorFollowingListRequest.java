/*
 * Same cursor-paged shape as GetAnchorFollowerListRequest: a long room id and cursor, and an int
 * count.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class GetAnchorFollowingListRequest {
   @JsonKey("room_id")
   public long roomId;
   @JsonKey("cursor")
   public long cursor;
   @JsonKey("count")
   public int count;
}
