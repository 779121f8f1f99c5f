/*
 * JSON-mapped wrapper for a SimpleBizData under "bizData"; the no-argument constructor leaves it
 * null.
 */
package com.ss.android.ugc.aweme.dynamic.card.container.v2;

import common.JsonName;

public final class SimpleRawData {
    @JsonName("bizData")
    public final SimpleBizData bizData;

    public SimpleRawData() {
        this((SimpleBizData) null);
    }

    public SimpleRawData(SimpleBizData data) {
        this.bizData = data;
    }
}
