/*
 * Offset-paged request with a long room id and an int offset and count, unlike the cursor-based
 * follower and following requests.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class GetAnchorFriendListRequest {
   @JsonKey("room_id")
   public long roomId;
   @JsonKey("offset")
   public int offset;
   @JsonKey("count")
   public int count;
}
