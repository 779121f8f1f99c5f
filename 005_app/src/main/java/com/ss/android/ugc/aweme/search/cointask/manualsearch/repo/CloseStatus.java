/*
 * JSON-mapped record of close_date and close_count, both stored as ints. The no-argument
 * constructor delegates to the two-argument one with zeros.
 */
package com.ss.android.ugc.aweme.search.cointask.manualsearch.repo;

import helpers.JsonField;

public final class CloseStatus {
    @JsonField("close_date")
    public final int closeDate;
    @JsonField("close_count")
    public final int closeCount;

    public CloseStatus() {
        this(0, 0);
    }

    public CloseStatus(int closeDate, int closeCount) {
        this.closeDate = closeDate;
        this.closeCount = closeCount;
    }
}
