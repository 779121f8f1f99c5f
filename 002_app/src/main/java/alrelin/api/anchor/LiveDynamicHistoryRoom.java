/*
 * One past room with a string id, start and end times and a like count as longs; its creator
 * record uses LiveHistoryCreatorNetworkNew, a type distinct from the same-shaped
 * LiveHistoryCreatorNetwork.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveDynamicHistoryRoom {

    @SerializedName("room_id")
    public String roomId = "";

    @SerializedName("start_time")
    public long startTime;

    @SerializedName("end_time")
    public long endTime;

    @SerializedName("title")
    public String title = "";

    @SerializedName("like_cnt")
    public long likeCnt;

    @SerializedName("live_history_creator_network_new")
    public LiveHistoryCreatorNetworkNew liveHistoryCreatorNetworkNew;

    @SerializedName("live_room_history_new_type")
    public int liveRoomHistoryNewType;
}
