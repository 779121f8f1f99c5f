/*
 * Describes a reward mission with a title, a percentage and a value, all held as strings.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class RewardMission {
  @SerializedName("title")
  public String title = "";

  @SerializedName("percentage")
  public String percentage = "";

  @SerializedName("value")
  public String value = "";
}
