/*
 * Totals over a period for one anchor: new followers, likes, live duration, shares, comments,
 * views and diamonds. Each is a long that defaults to zero when unset.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveCenterAnchorStatsDataInNDays {
   @SerializedName("new_followers")
   public long newFollowers;
   @SerializedName("total_likes")
   public long totalLikes;
   @SerializedName("total_live_duration")
   public long totalLiveDuration;
   @SerializedName("total_shares")
   public long totalShares;
   @SerializedName("total_comment")
   public long totalComment;
   @SerializedName("total_views")
   public long totalViews;
   @SerializedName("total_diamonds")
   public long totalDiamonds;
}
