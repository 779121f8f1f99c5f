/*
 * Holds one flag reporting whether scheduling succeeded.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class ScheduleAutoDownloadData {
  @SerializedName("schedule_success")
  public boolean scheduleSuccess;

  public ScheduleAutoDownloadData() {
  }
}
