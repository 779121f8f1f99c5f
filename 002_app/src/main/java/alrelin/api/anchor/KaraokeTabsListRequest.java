/*
 * Request for the list of song tabs, scoped by role, room, host id and trending id.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class KaraokeTabsListRequest {
   @SerializedName("role")
   public long role;
   @SerializedName("room_id")
   public long roomId;
   @SerializedName("host_id")
   public String hostId = "";
   @SerializedName("trending_id")
   public String trendingId = "";
}
