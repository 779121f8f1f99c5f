/*
 * Serialized cache entry pairing a three-column list response with a nullable time stamp, stored
 * under the JSON keys "resp" and "time_stamp".
 */
package com.ss.android.ugc.aweme.series.feed.tab.feed;

import app.ui.SerializedName;

import com.ss.android.ugc.aweme.series.feed.api.SeriesCenterListResponse;

public final class MiniDramaThreeColumnCacheWrapper {
    @SerializedName("resp")
    public final SeriesCenterListResponse resp;
    @SerializedName("time_stamp")
    public final Long timeStamp;

    public MiniDramaThreeColumnCacheWrapper(Long timeStamp, SeriesCenterListResponse resp) {
        this.timeStamp = timeStamp;
        this.resp = resp;
    }
}
