/*
 * Card image content: a label text and a logo, null unless set.
 */
package webcast.api.activity_advertising;

import app.ui.SerializedName;

public final class ImageContent {

    @SerializedName("label_text")
    public String labelText = "";
    @SerializedName("logo")
    public Logo logo;
}
