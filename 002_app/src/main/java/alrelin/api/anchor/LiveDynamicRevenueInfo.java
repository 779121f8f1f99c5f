/*
 * Groups the fans club and gift gallery summaries, both of which start null.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveDynamicRevenueInfo {

    @SerializedName("live_dynamic_fans_club")
    public LiveDynamicFansClub liveDynamicFansClub;

    @SerializedName("live_dynamic_gift_gallery")
    public LiveDynamicGiftGallery liveDynamicGiftGallery;
}
