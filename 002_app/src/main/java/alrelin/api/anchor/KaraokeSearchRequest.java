/*
 * Search request with keywords, a room, a suggestion search id, a paging offset and a role. Both
 * strings default to empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class KaraokeSearchRequest {
   @SerializedName("keywords")
   public String keywords = "";
   @SerializedName("room_id")
   public long roomId;
   @SerializedName("sug_search_id")
   public String sugSearchId = "";
   @SerializedName("offset")
   public long offset;
   @SerializedName("role")
   public long role;
}
