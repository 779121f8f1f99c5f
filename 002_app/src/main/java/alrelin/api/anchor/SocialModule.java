/*
 * Summarises co-host and follow activity: the co-host count, the longest co-host duration and its
 * user, and the mutual follow count.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class SocialModule {
  @SerializedName("cohost_count")
  public long cohostCount;

  @SerializedName("longest_cohost_duration")
  public long longestCohostDuration;

  @SerializedName("longest_cohost_user")
  public LiveRecapUserInfo longestCohostUser;

  @SerializedName("mutual_follow_count")
  public long mutualFollowCount;
}
