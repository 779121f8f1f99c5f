/*
 * Page of AnchorUser friends with only a hasMore flag. No cursor or next offset comes back for the
 * following request.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorUser;

public final class GetAnchorFriendListResponse {
   @JsonKey("data")
   public GetAnchorFriendListResponse.Data data;

   public static final class Data {
      @JsonKey("friend_list")
      public List<AnchorUser> friendList = new ArrayList();
      @JsonKey("has_more")
      public boolean hasMore;
   }
}
