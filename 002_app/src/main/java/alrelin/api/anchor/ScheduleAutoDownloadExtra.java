/*
 * Holds one long named now, which is zero until set.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class ScheduleAutoDownloadExtra {
  @SerializedName("now")
  public long now;

  public ScheduleAutoDownloadExtra() {
  }
}
