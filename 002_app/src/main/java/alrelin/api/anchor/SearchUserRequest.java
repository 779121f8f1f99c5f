/*
 * Paged user search within a room, sending keyword text plus count and offset as ints.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class SearchUserRequest {
  @SerializedName("room_id")
  public long roomId;

  @SerializedName("keyword")
  public String keyword = "";

  @SerializedName("count")
  public int count;

  @SerializedName("offset")
  public int offset;
}
