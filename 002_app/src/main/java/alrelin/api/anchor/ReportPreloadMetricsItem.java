/*
 * One preload metrics record made of an event page, a module name and an integer action type.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class ReportPreloadMetricsItem {
  @SerializedName("event_page")
  public String eventPage = "";

  @SerializedName("module_name")
  public String moduleName = "";

  @SerializedName("action_type")
  public int actionType;

  public ReportPreloadMetricsItem() {
  }
}
