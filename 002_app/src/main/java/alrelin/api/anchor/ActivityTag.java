/*
 * Pairs an icon name string with an int icon type.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class ActivityTag {
    @SerializedName("icon_name") public String iconName = "";
    @SerializedName("icon_type") public int iconType;
}
