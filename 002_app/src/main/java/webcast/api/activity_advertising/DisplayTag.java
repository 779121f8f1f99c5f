/*
 * Pairs a numeric icon code with its display name for one card tag.
 */
package webcast.api.activity_advertising;

import app.ui.SerializedName;

public final class DisplayTag {

    @SerializedName("icon")
    public int icon;
    @SerializedName("icon_name")
    public String iconName = "";
}
