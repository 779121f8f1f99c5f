/*
 * A show-entry flag paired with a schema string that defaults to empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveCenterDetailLiveToolsInfoCommunityGifts {
   @SerializedName("schema")
   public String schema = "";
   @SerializedName("show_entry")
   public boolean showEntry;
}
