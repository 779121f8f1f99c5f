/*
 * Logo image URL with width and height as doubles, zero when absent.
 */
package webcast.api.activity_advertising;

import app.ui.SerializedName;

public final class Logo {

    @SerializedName("height")
    public double height;
    @SerializedName("image_url")
    public String imageUrl = "";
    @SerializedName("width")
    public double width;
}
