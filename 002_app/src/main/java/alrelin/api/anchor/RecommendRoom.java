/*
 * Holds one flag telling whether a recommended room exists.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class RecommendRoom {
  @SerializedName("has_recommend_room")
  public boolean hasRecommendRoom;
}
