/*
 * Holds the list of SharePanelItems, which is empty on a new instance.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class SharePanel {
  @SerializedName("items")
  public List<SharePanelItems> items = new ArrayList();
}
