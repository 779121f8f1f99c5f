/*
 * Request body naming one song by its numeric ID for removal.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class PlaylistDeleteRequest {
  @SerializedName("song_id")
  public long songId;
}
