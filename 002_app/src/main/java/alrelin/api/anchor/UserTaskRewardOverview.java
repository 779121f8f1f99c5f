/*
 * Summarises reward totals as RewardAmount fields for settled, confirmed, calculating, waiting and
 * paid-out revenue. Long counters cover coupons, approved videos and valid click and view counts,
 * next to two posting flags and two long time fields.
 */
package alrelin.api.anchor;

import X._02u2;

import webcast.data.glip.RewardAmount;

public final class UserTaskRewardOverview {

   /**
    * Every RewardAmount field in this class starts null, while the long and boolean fields start
    * at zero and false.
    */
   @_02u2("total_settle_revenue")
   public RewardAmount totalSettleRevenue;

   @_02u2("total_confirm_revenue")
   public RewardAmount totalConfirmRevenue;

   @_02u2("total_calculating_revenue")
   public RewardAmount totalCalculatingRevenue;

   @_02u2("wait_settle_revenue")
   public RewardAmount waitSettleRevenue;

   @_02u2("next_payout_time")
   public long nextPayoutTime;

   @_02u2("has_posted_video")
   public boolean hasPostedVideo;

   @_02u2("has_posted_ls_video")
   public boolean hasPostedLsVideo;

   @_02u2("coupons_num")
   public long couponsNum;

   @_02u2("update_time")
   public long updateTime;

   @_02u2("approved_videos_num")
   public long approvedVideosNum;

   @_02u2("total_payout_revenue")
   public RewardAmount totalPayoutRevenue;

   @_02u2("fixed_revenue")
   public RewardAmount fixedRevenue;

   @_02u2("total_wait_payout_revenue")
   public RewardAmount totalWaitPayoutRevenue;

   @_02u2("total_valid_click_vv")
   public long totalValidClickVv;

   @_02u2("total_valid_view_vv")
   public long totalValidViewVv;

}
