/*
 * Response wrapper whose data field is a ReplayPlaylistNoticeInfoData, null until set.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class ReplayPlaylistNoticeInfoResponse {
  @SerializedName("data")
  public ReplayPlaylistNoticeInfoData data;

  public ReplayPlaylistNoticeInfoResponse() {
  }
}
