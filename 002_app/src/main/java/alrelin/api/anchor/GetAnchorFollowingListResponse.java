/*
 * Mirrors the follower list response, with the AnchorUser list stored under following_list. The
 * long cursor matches GetAnchorFollowingListRequest.cursor in type.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorUser;

public final class GetAnchorFollowingListResponse {
   @JsonKey("data")
   public GetAnchorFollowingListResponse.Data data;

   public static final class Data {
      @JsonKey("following_list")
      public List<AnchorUser> followingList = new ArrayList();
      @JsonKey("cursor")
      public long cursor;
      @JsonKey("has_more")
      public boolean hasMore;
   }
}
