/*
 * One button with a display name, an integer type, an icon name, a schema string and a
 * description. The strings default to empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveCenterButton {
   @SerializedName("button_name")
   public String buttonName = "";
   @SerializedName("button_type")
   public int buttonType;
   @SerializedName("icon_name")
   public String iconName = "";
   @SerializedName("schema")
   public String schema = "";
   @SerializedName("desc")
   public String desc = "";
}
