/*
 * Analytics block holding stats over a number of days plus flags for gift-receiving permission and
 * for hiding diamonds.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveAnalytics {
   @SerializedName("live_center_anchor_stats_data_in_n_days")
   public LiveCenterAnchorStatsDataInNDays liveCenterAnchorStatsDataInNDays;
   @SerializedName("has_receive_gift_permission")
   public boolean hasReceiveGiftPermission;
   @SerializedName("hide_diamond")
   public boolean hideDiamond;
}
