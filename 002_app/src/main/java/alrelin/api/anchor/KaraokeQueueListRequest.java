/*
 * Paging request for a room's queue made of offset, room id, role and host id, with hostId
 * starting as an empty string rather than null.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class KaraokeQueueListRequest {
   @SerializedName("offset")
   public long offset;
   @SerializedName("room_id")
   public long roomId;
   @SerializedName("role")
   public long role;
   @SerializedName("host_id")
   public String hostId = "";
}
