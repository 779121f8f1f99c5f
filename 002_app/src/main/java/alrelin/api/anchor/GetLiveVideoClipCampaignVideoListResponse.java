/*
 * Holds one page of clip campaign videos in the same shape as the B-side reply: video list, total,
 * has_more and next_cursor under a data wrapper that defaults to null.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveVideoClipCampaignVideo;

public final class GetLiveVideoClipCampaignVideoListResponse {

    @SerializedKey("data")
    public Data data;

    public static final class Data {
        @SerializedKey("video_list")
        public List<LiveVideoClipCampaignVideo> videoList = new ArrayList<>();

        @SerializedKey("total")
        public long total;

        @SerializedKey("has_more")
        public boolean hasMore;

        /**
         * A long, the same type as the cursor field in the matching request.
         */
        @SerializedKey("next_cursor")
        public long nextCursor;
    }
}
