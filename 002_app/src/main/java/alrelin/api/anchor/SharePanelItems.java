/*
 * Describes one share panel item with a string ID, title, subtitle and cover URL, plus a creation
 * time stored as a long.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class SharePanelItems {
  @SerializedName("item_id")
  public String itemId = "";

  @SerializedName("title")
  public String title = "";

  @SerializedName("subtitle")
  public String subtitle = "";

  @SerializedName("cover_url")
  public String coverUrl = "";

  @SerializedName("create_time")
  public long createTime;
}
