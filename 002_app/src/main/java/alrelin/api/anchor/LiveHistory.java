/*
 * Wraps one list of LiveRoomHistory entries, which starts empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LiveHistory {

    @SerializedName("live_room_history_list")
    public List<LiveRoomHistory> liveRoomHistoryList = new ArrayList<>();
}
