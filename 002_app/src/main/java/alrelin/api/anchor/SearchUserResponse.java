/*
 * Response wrapper for one page of a user search, where the nested Data holds matched AnchorUser
 * entries (empty on a new instance) and a has-more flag.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorUser;

public final class SearchUserResponse {
  @SerializedName("data")
  public Data data;

  public static final class Data {
    @SerializedName("matched_user_list")
    public List<AnchorUser> matchedUserList = new ArrayList();

    @SerializedName("has_more")
    public boolean hasMore;
  }
}
