/*
 * Pairs a background music id with a list of PromotionPictureInfo entries, which starts as an
 * empty list.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

import java.util.List;

public final class PromotionThreeImgRoundConfig {
    @SerializedName("bg_music_id") public String bgMusicId = "";
    @SerializedName("picture_list") public List<PromotionPictureInfo> pictureList = new java.util.ArrayList<PromotionPictureInfo>();
}
