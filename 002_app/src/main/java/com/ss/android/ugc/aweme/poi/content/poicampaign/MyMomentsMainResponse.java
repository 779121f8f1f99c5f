/*
 * Reply to fetchMyMomentsMainData: a status code plus the MyMomentsData payload under data. Both
 * are reference types, so either may be null.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.SerializedName;

public final class MyMomentsMainResponse {
    @SerializedName("status_code")
    public final Integer statusCode;

    @SerializedName("data")
    public final MyMomentsData data;

    public MyMomentsMainResponse(Integer statusCode, MyMomentsData data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
