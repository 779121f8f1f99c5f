/*
 * Response wrapper whose nested Data type declares no fields.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class TaskEventReportResponse {
  @SerializedName("data")
  public Data data;

  public static final class Data {
  }
}
