/*
 * Holds only the show-entry flag, which is false by default.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveCenterDetailLiveToolsInfoGlip {
   @SerializedName("show_entry")
   public boolean showEntry;
}
