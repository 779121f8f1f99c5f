/*
 * JSON-mapped config holding the coin_sheet_header_url value. The no-argument constructor sets
 * that value to an empty string.
 */
package com.ss.android.ugc.aweme.search.cointask.manualsearch.config;

import helpers.JsonField;

public final class CoinTask2ConfigData {
    @JsonField("coin_sheet_header_url")
    public final String tuxIntroImageUrl;

    public CoinTask2ConfigData() {
        this.tuxIntroImageUrl = "";
    }

    public CoinTask2ConfigData(String tuxIntroImageUrl) {
        this.tuxIntroImageUrl = tuxIntroImageUrl;
    }
}
