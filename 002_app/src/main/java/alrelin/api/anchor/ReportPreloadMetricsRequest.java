/*
 * Request body that batches ReportPreloadMetricsItem records in a list that starts empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ReportPreloadMetricsRequest {
  @SerializedName("report_list")
  public List<ReportPreloadMetricsItem> reportList = new ArrayList();

  public ReportPreloadMetricsRequest() {
  }
}
