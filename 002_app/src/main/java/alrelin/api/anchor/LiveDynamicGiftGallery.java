/*
 * Gift gallery summary with separate total and lighted counts; nothing here ties one to the other,
 * so a ratio must guard against a zero total.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveDynamicGiftGallery {

    @SerializedName("total_gift_count")
    public long totalGiftCount;

    @SerializedName("lighted_gift_count")
    public long lightedGiftCount;

    @SerializedName("all_sponsored")
    public boolean allSponsored;

    @SerializedName("gift_gallery_icon_url")
    public String giftGalleryIconUrl = "";
}
