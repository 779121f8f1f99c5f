/*
 * Request body reporting one task event, with the user ID as a string, task and video IDs and
 * browse source as longs, and an integer event type.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class TaskEventReportRequest {
  @SerializedName("user_id")
  public String userId = "";

  @SerializedName("task_id")
  public long taskId;

  @SerializedName("event_type")
  public int eventType;

  @SerializedName("video_id")
  public long videoId;

  @SerializedName("browse_source")
  public long browseSource;
}
