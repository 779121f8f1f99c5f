/*
 * Carries recommended songs as a list of MusicSong, which is empty rather than null on a new
 * instance.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.MusicSong;

public final class RecommendMusicList {
  @SerializedName("recommend_music")
  public List<MusicSong> recommendMusic = new ArrayList();
}
