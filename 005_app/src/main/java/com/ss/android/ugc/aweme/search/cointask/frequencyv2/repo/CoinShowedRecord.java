/*
 * JSON-mapped record of coin showings: the date string under showed_date and the count under
 * showed_count. The no-argument constructor gives an empty date and a count of 0.
 */
package com.ss.android.ugc.aweme.search.cointask.frequencyv2.repo;

import helpers.JsonField;

public final class CoinShowedRecord {
    @JsonField("showed_date")
    public final String showedTime;
    @JsonField("showed_count")
    public final int showedCount;

    public CoinShowedRecord() {
        this.showedTime = "";
        this.showedCount = 0;
    }

    public CoinShowedRecord(String showedTime, int showedCount) {
        this.showedTime = showedTime;
        this.showedCount = showedCount;
    }
}
