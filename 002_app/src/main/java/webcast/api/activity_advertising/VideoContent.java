/*
 * One video entry for a card: its URL, an integer type code, and width and height as doubles.
 */
package webcast.api.activity_advertising;

import app.ui.SerializedName;

public final class VideoContent {

    @SerializedName("height")
    public double height;
    @SerializedName("video_type")
    public int videoType;
    @SerializedName("video_url")
    public String videoUrl = "";
    @SerializedName("width")
    public double width;
}
