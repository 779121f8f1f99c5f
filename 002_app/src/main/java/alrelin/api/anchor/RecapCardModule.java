/*
 * Describes one recap card by ID and module name, with a clickable flag, a content string and a
 * creation time stored as a long.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class RecapCardModule {
  @SerializedName("id")
  public String id = "";

  @SerializedName("module_name")
  public String moduleName = "";

  @SerializedName("clickable")
  public boolean clickable;

  @SerializedName("content")
  public String content = "";

  @SerializedName("created_at")
  public long createdAt;
}
