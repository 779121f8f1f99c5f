/*
 * Response wrapper whose data field is a RankContainer, null until set.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class RankListResponse {
  @SerializedName("data")
  public RankContainer data;
}
