/*
 * Immutable pair of int gallery metrics, each tagged with its key; the no-argument constructor
 * sets both to zero.
 */
package com.bytedance.android.live.gift;

import app.ui.SerializedName;

public final class GiftGalleryMetrics {
    @SerializedName("is_first_time_user")
    public final int isFirstTimeUser;
    @SerializedName("is_new_to_gallery")
    public final int isNewToGallery;

    public GiftGalleryMetrics() {
        this(0, 0);
    }

    /**
     * Values are stored as given, with no range check.
     */
    public GiftGalleryMetrics(int isFirstTimeUser, int isNewToGallery) {
        this.isFirstTimeUser = isFirstTimeUser;
        this.isNewToGallery = isNewToGallery;
    }
}
