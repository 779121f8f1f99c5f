/*
 * Request body carrying the timestamp of the last notice as a long.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class ReplayPlaylistNoticeInfoRequest {
  @SerializedName("last_notice_timestamp")
  public long lastNoticeTimestamp;

  public ReplayPlaylistNoticeInfoRequest() {
  }
}
