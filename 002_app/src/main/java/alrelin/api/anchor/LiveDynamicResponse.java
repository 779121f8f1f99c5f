/*
 * Models the reply for the dynamic view. The data wrapper gathers revenue and interest summaries,
 * three ordered lists of highlights, history rooms and items, the anchor record, and two imported
 * webcast.data records. Nothing here fills in or checks these fields.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveVideoClipCampaignEntrance;
import webcast.data.ShowWeeklyRecap;

public final class LiveDynamicResponse {

    @SerializedName("data")
    public ResponseData data;

    /**
     * The three lists start as empty ArrayLists and each single-object field starts null, so
     * callers can loop without checks but must test the objects before use.
     */
    public static final class ResponseData {

        @SerializedName("live_dynamic_revenue_info")
        public LiveDynamicRevenueInfo liveDynamicRevenueInfo;

        @SerializedName("live_dynamic_interest_list")
        public LiveDynamicInterestList liveDynamicInterestList;

        @SerializedName("live_dynamic_last_room_highlight_list")
        public List<LiveDynamicHighlight> liveDynamicLastRoomHighlightList = new ArrayList<>();

        @SerializedName("live_dynamic_history_room_list")
        public List<LiveDynamicHistoryRoom> liveDynamicHistoryRoomList = new ArrayList<>();

        @SerializedName("live_dynamic_item_info_list")
        public List<LiveDynamicItemInfo> liveDynamicItemInfoList = new ArrayList<>();

        @SerializedName("show_weekly_recap")
        public ShowWeeklyRecap showWeeklyRecap;

        @SerializedName("live_dynamic_anchor")
        public LiveDynamicAnchor liveDynamicAnchor;

        @SerializedName("live_video_clip_campaign_entrance")
        public LiveVideoClipCampaignEntrance liveVideoClipCampaignEntrance;
    }
}
