/*
 * Holds a gift's gallery state in eight final fields, each tagged by SerializedName with its key;
 * values are set once in the constructor and cannot change afterwards.
 */
package com.bytedance.android.live.gift;

import app.ui.SerializedName;

public final class GiftGalleryExtra {
    @SerializedName("is_gallery_gift")
    public final boolean isGalleryGift;
    @SerializedName("left_count_to_sponsor")
    public final long leftCountToSponsor;
    @SerializedName("is_one_click_title")
    public final boolean isOneClickTitle;
    @SerializedName("can_sponsor")
    public final boolean canSponsor;
    @SerializedName("real_time_left_count_to_sponsor")
    public final long realTimeLeftCountToSponsor;
    @SerializedName("sponsor_count")
    public final long sponsorCount;
    @SerializedName("current_count")
    public final long currentCount;
    /**
     * The key is in_gallery_combo while the field is named isGalleryCombo, so renaming the field
     * leaves the mapped key as it is.
     */
    @SerializedName("in_gallery_combo")
    public final boolean isGalleryCombo;

    /**
     * Gives every flag false and every count zero by passing those values to the full constructor.
     */
    public GiftGalleryExtra() {
        this(false, 0L, false, false, 0L, 0L, 0L, false);
    }

    /**
     * Arguments follow field declaration order; four are long and four boolean, so swapping two
     * arguments of the same type still compiles but fills the wrong fields.
     */
    public GiftGalleryExtra(boolean isGalleryGift,
                            long leftCountToSponsor,
                            boolean isOneClickTitle,
                            boolean canSponsor,
                            long realTimeLeftCountToSponsor,
                            long sponsorCount,
                            long currentCount,
                            boolean isGalleryCombo) {
        super();

        this.isGalleryGift = isGalleryGift;
        this.leftCountToSponsor = leftCountToSponsor;
        this.isOneClickTitle = isOneClickTitle;
        this.canSponsor = canSponsor;
        this.realTimeLeftCountToSponsor = realTimeLeftCountToSponsor;
        this.sponsorCount = sponsorCount;
        this.currentCount = currentCount;
        this.isGalleryCombo = isGalleryCombo;
    }
}
