/*
 * Groups a background video id, a title icon id and a list of PromotionPictureInfo entries; the
 * list starts empty rather than null.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

import java.util.List;

public final class PromotionThreeIconConfig {
    @SerializedName("bg_video_id") public String bgVideoId = "";
    @SerializedName("title_icon_id") public String titleIconId = "";
    @SerializedName("picture_list") public List<PromotionPictureInfo> pictureList = new java.util.ArrayList<PromotionPictureInfo>();
}
