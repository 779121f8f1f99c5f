/*
 * Pairs an integer show type with a can-show flag.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveCenterDetailLiveToolsInfoAcademy {
   @SerializedName("show_type")
   public int showType;
   @SerializedName("can_show")
   public boolean canShow;
}
