/*
 * Request body identifying the room by its numeric ID.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class ScheduleAutoDownloadRequest {
  @SerializedName("room_id")
  public long roomId;

  public ScheduleAutoDownloadRequest() {
  }
}
