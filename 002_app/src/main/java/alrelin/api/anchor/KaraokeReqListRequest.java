/*
 * Paging request for a room's request list that adds a timestamp and an integer list type to
 * offset, room, role and host.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class KaraokeReqListRequest {
   @SerializedName("offset")
   public long offset;
   @SerializedName("room_id")
   public long roomId;
   @SerializedName("role")
   public long role;
   @SerializedName("host_id")
   public String hostId = "";
   @SerializedName("timestamp")
   public long timestamp;
   @SerializedName("list_type")
   public int listType;
}
