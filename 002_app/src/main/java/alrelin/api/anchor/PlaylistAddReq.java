/*
 * Request body that sends the song IDs to add, along with the ID and offset of the last song.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistAddReq {
  @SerializedName("song_ids")
  public List<Long> songIds = new ArrayList();

  @SerializedName("last_song_id")
  public long lastSongId;

  @SerializedName("last_song_offset")
  public long lastSongOffset;
}
