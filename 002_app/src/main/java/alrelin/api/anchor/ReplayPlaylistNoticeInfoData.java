/*
 * Holds two flags, one for whether a highlight playlist exists and one for whether to show a
 * floating bar.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class ReplayPlaylistNoticeInfoData {
  @SerializedName("has_highlight_playlist")
  public boolean hasHighlightPlaylist;

  @SerializedName("is_show_floating_bar")
  public boolean isShowFloatingBar;

  public ReplayPlaylistNoticeInfoData() {
  }
}
