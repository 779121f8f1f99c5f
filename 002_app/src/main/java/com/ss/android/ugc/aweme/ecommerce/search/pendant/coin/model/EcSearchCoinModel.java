/*
 * Serialized wrapper pairing an Integer "state" with an EcSearchCoinData under "data". Both are
 * final and null when built with no arguments.
 */
package com.ss.android.ugc.aweme.ecommerce.search.pendant.coin.model;

import app.ui.SerializedName;

public final class EcSearchCoinModel {

    @SerializedName("data")
    public final EcSearchCoinData ecSearchCoinData;

    @SerializedName("state")
    public final Integer state;

    public EcSearchCoinModel() {
        this(null, null);
    }

    /**
     * The state comes first here, although the data field is declared first.
     */
    public EcSearchCoinModel(Integer state, EcSearchCoinData ecSearchCoinData) {
        this.state = state;
        this.ecSearchCoinData = ecSearchCoinData;
    }
}
