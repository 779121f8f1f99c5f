/*
 * Breaks down vv for a task into total, valid and ineligible counts, several rate values and a
 * banned user count, all held as longs. Rates are stored as whole numbers, so any scaling or
 * percentage form comes from the sender and is not applied by this class.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class TaskVVOverview {
  @SerializedName("total_vv")
  public long totalVv;

  @SerializedName("total_valid_vv")
  public long totalValidVv;

  @SerializedName("ineligible_vv")
  public long ineligibleVv;

  @SerializedName("repeat_uv_rate")
  public long repeatUvRate;

  @SerializedName("not_for_you_feed_rate")
  public long notForYouFeedRate;

  @SerializedName("disliked_video_rate")
  public long dislikedVideoRate;

  @SerializedName("banned_users")
  public long bannedUsers;

  @SerializedName("ad_traffic_rate")
  public long adTrafficRate;

  @SerializedName("watch_time_rate")
  public long watchTimeRate;
}
