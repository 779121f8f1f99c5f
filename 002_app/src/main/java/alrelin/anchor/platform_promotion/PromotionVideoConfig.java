/*
 * Holds four video strings: the video id, its background color, its ratio and its cover id, each
 * empty by default.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

public final class PromotionVideoConfig {
    @SerializedName("video_id") public String videoId = "";
    @SerializedName("video_bg_color") public String videoBgColor = "";
    @SerializedName("video_ratio") public String videoRatio = "";
    @SerializedName("video_cover_id") public String videoCoverId = "";
}
