/*
 * Response wrapper for one page of playlist songs, where the nested data holds MusicSong entries
 * (an empty list on a new instance) alongside a total.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.MusicSong;

public final class PlaylistSongsResponse {
  @SerializedName("data")
  public ResponseData data;

  public static final class ResponseData {
    @SerializedName("songs")
    public List<MusicSong> songs = new ArrayList();

    @SerializedName("total")
    public long total;
  }
}
