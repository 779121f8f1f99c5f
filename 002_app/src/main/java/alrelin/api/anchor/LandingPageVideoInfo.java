/*
 * Links one item id to a title id, both defaulting to empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LandingPageVideoInfo {
   @SerializedName("title_id")
   public String titleId = "";
   @SerializedName("item_id")
   public String itemId = "";
}
