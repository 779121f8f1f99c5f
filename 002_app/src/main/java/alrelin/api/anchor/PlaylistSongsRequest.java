/*
 * Paging request for playlist songs, giving a start offset and a count.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class PlaylistSongsRequest {
  @SerializedName("offset")
  public long offset;

  @SerializedName("count")
  public long count;
}
