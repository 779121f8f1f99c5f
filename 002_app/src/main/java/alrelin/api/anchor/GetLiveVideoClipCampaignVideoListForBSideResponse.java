/*
 * Holds one page of B-side clip campaign videos: the list, a total count, a has_more flag and the
 * next cursor, all inside a data wrapper that is null by default.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveVideoClipCampaignVideo;

public final class GetLiveVideoClipCampaignVideoListForBSideResponse {

    @SerializedKey("data")
    public Data data;

    public static final class Data {
        /**
         * Initialized empty, so a newly built Data holds no videos rather than null.
         */
        @SerializedKey("video_list")
        public List<LiveVideoClipCampaignVideo> videoList = new ArrayList<>();

        @SerializedKey("total")
        public long total;

        @SerializedKey("has_more")
        public boolean hasMore;

        @SerializedKey("next_cursor")
        public long nextCursor;
    }
}
