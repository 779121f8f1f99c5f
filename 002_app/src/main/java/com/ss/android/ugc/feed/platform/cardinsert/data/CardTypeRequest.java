/*
 * One card entry in an insert request, holding its type, business info and inserted item ids.
 */
package com.ss.android.ugc.feed.platform.cardinsert.data;

import app.ui.SerializedName;

public final class CardTypeRequest {

    @SerializedName("biz_info")
    public String bizInfo;

    @SerializedName("card_type")
    public final int cardType;

    @SerializedName("insert_aweme_ids")
    public final String insertAwemeIds;

    public CardTypeRequest() {
        // Defaults to type -1 with empty strings, so both string fields start non-null.
        this(-1, "", "");
    }

    public CardTypeRequest(int cardType, String bizInfo, String insertAwemeIds) {
        this.cardType = cardType;
        this.bizInfo = bizInfo;
        this.insertAwemeIds = insertAwemeIds;
    }
}
