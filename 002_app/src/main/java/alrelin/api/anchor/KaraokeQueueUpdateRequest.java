/*
 * Request body describing a queue change by an integer update type, the current song and its
 * singer, the next song, and the room, host and role.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class KaraokeQueueUpdateRequest {
   @SerializedName("update_type")
   public int updateType;
   @SerializedName("current_song_id")
   public long currentSongId;
   @SerializedName("current_song_singer_id")
   public long currentSongSingerId;
   @SerializedName("next_song_id")
   public long nextSongId;
   @SerializedName("room_id")
   public long roomId;
   @SerializedName("host_id")
   public String hostId = "";
   @SerializedName("role")
   public long role;
}
