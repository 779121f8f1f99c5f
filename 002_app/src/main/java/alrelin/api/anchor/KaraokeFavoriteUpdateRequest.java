/*
 * Request body carrying one song id and an integer update type for that song.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class KaraokeFavoriteUpdateRequest {
   @SerializedName("song_id")
   public long songId;
   @SerializedName("update_type")
   public int updateType;
}
