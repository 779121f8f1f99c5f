/*
 * Holds only the icon image URL for a registration card's go-live effect.
 */
package webcast.api.activity_advertising;

import app.ui.SerializedName;

public final class GoLivePageDynamicEffect {

    @SerializedName("icon_image_url")
    public String iconImageUrl = "";
}
