/*
 * JSON-mapped experiment config with a single separate_close flag. The no-argument constructor
 * leaves the flag false.
 */
package com.ss.android.ugc.aweme.search.cointask.manualsearch.config;

import helpers.JsonField;

public final class CoinTask2ExpConfigData {
    @JsonField("separate_close")
    public final boolean separateClose;

    public CoinTask2ExpConfigData() {
        this.separateClose = false;
    }

    public CoinTask2ExpConfigData(boolean separateClose) {
        this.separateClose = separateClose;
    }
}
