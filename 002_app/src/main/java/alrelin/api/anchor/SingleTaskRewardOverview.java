/*
 * Summarises rewards for one task by combining long counters, three RewardAmount revenue objects,
 * a nested TaskVVOverview and a LeaderboardMetricProgress list. Object fields start null,
 * rankingDisplay starts empty and the list starts empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.glip.LeaderboardMetricProgress;
import webcast.data.glip.RewardAmount;

public final class SingleTaskRewardOverview {
  @SerializedName("total_approved_videos_count")
  public long totalApprovedVideosCount;

  @SerializedName("total_score")
  public long totalScore;

  /**
   * Uses the same key as TaskVVOverview.totalValidVv, but the two are separate fields and nothing
   * here keeps them equal.
   */
  @SerializedName("total_valid_vv")
  public long totalValidVv;

  @SerializedName("fixed_revenue")
  public RewardAmount fixedRevenue;

  @SerializedName("vv_confirm_revenue")
  public RewardAmount vvConfirmRevenue;

  @SerializedName("total_confirm_revenue")
  public RewardAmount totalConfirmRevenue;

  @SerializedName("coupons_num")
  public long couponsNum;

  @SerializedName("task_vv_overview")
  public TaskVVOverview taskVvOverview;

  @SerializedName("ranking_display")
  public String rankingDisplay = "";

  @SerializedName("updated_time")
  public long updatedTime;

  @SerializedName("metric_progress_list")
  public List<LeaderboardMetricProgress> metricProgressList = new ArrayList();
}
