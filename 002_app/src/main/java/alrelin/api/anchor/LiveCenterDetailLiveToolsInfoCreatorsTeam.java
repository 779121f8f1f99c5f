/*
 * A current fan count, a schema string and a show-entry flag. The count defaults to zero.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveCenterDetailLiveToolsInfoCreatorsTeam {
   @SerializedName("cur_fan_count")
   public long curFanCount;
   @SerializedName("schema")
   public String schema = "";
   @SerializedName("show_entry")
   public boolean showEntry;
}
