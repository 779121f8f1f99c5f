/*
 * Request body that identifies the room to refresh by its ID.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class RefreshAnchorGrowRequest {
  @SerializedName("room_id")
  public long roomId;
}
