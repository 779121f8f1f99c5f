/*
 * Reply to fetchMyMomentsHighlightsVideo. It holds two separate integer codes, status and
 * status_code, and the video_url string.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.SerializedName;

public final class MyMomenetsHighlightVideoResponse {
    @SerializedName("status")
    public final Integer status;

    @SerializedName("status_code")
    public final Integer status_code;

    @SerializedName("video_url")
    public final String videoURL;

    public MyMomenetsHighlightVideoResponse(Integer status, Integer status_code, String videoURL) {
        this.status = status;
        this.status_code = status_code;
        this.videoURL = videoURL;
    }
}
