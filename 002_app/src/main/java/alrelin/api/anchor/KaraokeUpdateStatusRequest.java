/*
 * Request setting an integer status, with an integer operation type, for a room and host.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class KaraokeUpdateStatusRequest {
   @SerializedName("room_id")
   public long roomId;
   @SerializedName("status")
   public int status;
   @SerializedName("op_type")
   public int opType;
   @SerializedName("host_id")
   public String hostId = "";
}
