/*
 * Holds a show-entry flag and a first-unlock flag, both false by default.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveCenterDetailLiveToolsInfoAchievement {
   @SerializedName("show_entry")
   public boolean showEntry;
   @SerializedName("first_unlock")
   public boolean firstUnlock;
}
