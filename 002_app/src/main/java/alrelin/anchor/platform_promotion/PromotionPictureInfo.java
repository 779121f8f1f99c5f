/*
 * Holds one picture entry as four strings: an id, a background color, a main text and a sub text,
 * each empty by default.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

public final class PromotionPictureInfo {
    @SerializedName("id") public String id = "";
    @SerializedName("bg_color") public String bgColor = "";
    @SerializedName("text") public String text = "";
    @SerializedName("sub_text") public String subText = "";
}
