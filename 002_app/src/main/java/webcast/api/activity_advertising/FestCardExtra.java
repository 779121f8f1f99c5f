/*
 * Holds three boolean flags for fest cards: announcement, the A/B test hit flag, and registration
 * state.
 */
package webcast.api.activity_advertising;

import app.ui.SerializedName;

public final class FestCardExtra {

    @SerializedName("is_announcement")
    public boolean isAnnouncement;
    @SerializedName("is_hit_moy_card_ab_test")
    public boolean isHitMoyCardAbTest;
    @SerializedName("is_registered")
    public boolean isRegistered;
}
