/*
 * Request body carrying only the id of the room concerned.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LeaveMonitorRequest {
   @SerializedName("room_id")
   public long roomId;
}
