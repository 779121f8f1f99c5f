/*
 * Reply to fetchVideoListWithPoi: a page of video items, a has_more flag, a next_cursor string and
 * a status code.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.SerializedName;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class FetchVideoResponse {
    @SerializedName("video_aweme_detail_list")
    public final List<Aweme> awemeList;

    @SerializedName("has_more")
    public final Boolean hasMore;

    @SerializedName("next_cursor")
    public final String nextItemId;

    @SerializedName("status_code")
    public final Integer statusCode;

    /**
     * Default instance. awemeList, statusCode and nextItemId are null, while hasMore is false
     * rather than null.
     */
    public FetchVideoResponse() {
        this(null, false, null, null);
    }

    /**
     * statusCode comes before nextItemId here, the reverse of the field order. The list is kept by
     * reference.
     */
    public FetchVideoResponse(List<? extends Aweme> awemeList, Boolean hasMore, Integer statusCode, String nextItemId) {
        this.awemeList = (List<Aweme>) awemeList;
        this.hasMore = hasMore;
        this.statusCode = statusCode;
        this.nextItemId = nextItemId;
    }
}
