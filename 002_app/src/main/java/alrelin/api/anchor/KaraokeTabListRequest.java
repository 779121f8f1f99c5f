/*
 * Request for one tab's songs by tab id and offset, scoped to room, role and host, plus a trending
 * id string that defaults to empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class KaraokeTabListRequest {
   @SerializedName("tab_id")
   public long tabId;
   @SerializedName("offset")
   public long offset;
   @SerializedName("room_id")
   public long roomId;
   @SerializedName("role")
   public long role;
   @SerializedName("host_id")
   public String hostId = "";
   @SerializedName("trending_id")
   public String trendingId = "";
}
