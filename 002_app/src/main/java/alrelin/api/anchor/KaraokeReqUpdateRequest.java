/*
 * Request body applying an integer update type to one song in a room, along with the host id.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class KaraokeReqUpdateRequest {
   @SerializedName("room_id")
   public long roomId;
   @SerializedName("song_id")
   public long songId;
   @SerializedName("update_type")
   public int updateType;
   @SerializedName("host_id")
   public String hostId = "";
}
