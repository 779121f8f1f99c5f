/*
 * One page of AnchorUser followers with a cursor and a hasMore flag. The long cursor can be
 * assigned straight to GetAnchorFollowerListRequest.cursor, since both are long.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorUser;

public final class GetAnchorFollowerListResponse {
   @JsonKey("data")
   public GetAnchorFollowerListResponse.Data data;

   public static final class Data {
      @JsonKey("follower_list")
      public List<AnchorUser> followerList = new ArrayList();
      @JsonKey("cursor")
      public long cursor;
      @JsonKey("has_more")
      public boolean hasMore;
   }
}
