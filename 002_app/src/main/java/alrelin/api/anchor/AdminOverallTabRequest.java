/*
 * Asks for one page from a room, starting at a cursor and holding up to a given count.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AdminOverallTabRequest {
    @SerializedName("room_id") public long roomId;
    @SerializedName("cursor") public long cursor;
    @SerializedName("count") public int count;
}
