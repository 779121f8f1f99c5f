/*
 * Response wrapper pairing a ScheduleAutoDownloadData payload with a ScheduleAutoDownloadExtra,
 * and both stay null until set.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class ScheduleAutoDownloadResponse {
  @SerializedName("data")
  public ScheduleAutoDownloadData data;

  @SerializedName("extra")
  public ScheduleAutoDownloadExtra extra;

  public ScheduleAutoDownloadResponse() {
  }
}
