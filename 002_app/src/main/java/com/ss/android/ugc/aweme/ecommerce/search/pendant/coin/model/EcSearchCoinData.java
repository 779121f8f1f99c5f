/*
 * Serialized payload whose fields map to the keys named in their annotations: a coin count held as
 * text, a countdown time, a keyword and a root entry type.
 */
package com.ss.android.ugc.aweme.ecommerce.search.pendant.coin.model;

import app.ui.SerializedName;

public final class EcSearchCoinData {

    @SerializedName("coins_count")
    public final String coinsCount;

    @SerializedName("countdown_time")
    public final Long countDownTime;

    @SerializedName("keyword")
    public String keyword;

    @SerializedName("root_enter_from_type")
    public Integer rootEnterFromType;

    public EcSearchCoinData() {
        // With no arguments all four fields are null. The count and countdown are final, so they
        // stay null.
        this(null, null, null, null);
    }

    /**
     * The parameter order differs from the field order: rootEnterFromType comes third and keyword
     * last.
     */
    public EcSearchCoinData(String coinsCount, Long countDownTime, Integer rootEnterFromType, String keyword) {
        this.coinsCount = coinsCount;
        this.countDownTime = countDownTime;
        this.rootEnterFromType = rootEnterFromType;
        this.keyword = keyword;
    }
}
