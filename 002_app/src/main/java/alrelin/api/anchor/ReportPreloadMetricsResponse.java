/*
 * Response wrapper whose nested Data type declares no fields, only an empty constructor.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class ReportPreloadMetricsResponse {
  @SerializedName("data")
  public Data data;

  public static final class Data {
    public Data() {
    }
  }

  public ReportPreloadMetricsResponse() {
  }
}
