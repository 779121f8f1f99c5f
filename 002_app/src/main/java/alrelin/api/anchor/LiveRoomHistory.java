/*
 * Record of one room session: start and end times kept as strings, a like count, a room id string,
 * a title and an int type. The two highlight lists share one element type and start empty, while
 * the network object starts null.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class LiveRoomHistory {

    @_02u2("end_time")
    public String endTime = "";

    @_02u2("like_cnt")
    public long likeCnt;

    @_02u2("live_highlight_history_list")
    public List<LiveHighlightHistory> liveHighlightHistoryList = new ArrayList();

    @_02u2("live_highlight_history_post_list")
    public List<LiveHighlightHistory> liveHighlightHistoryPostList = new ArrayList();

    @_02u2("live_history_creator_network")
    public LiveHistoryCreatorNetwork liveHistoryCreatorNetwork;

    @_02u2("room_id")
    public String roomId = "";

    @_02u2("start_time")
    public String startTime = "";

    @_02u2("title")
    public String title = "";

    @_02u2("type")
    public int type;
}
