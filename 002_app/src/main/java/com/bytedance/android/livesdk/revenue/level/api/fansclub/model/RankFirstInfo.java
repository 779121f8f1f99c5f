/*
 * Holds a single boxed Boolean, so null is a third state distinct from false.
 */
package com.bytedance.android.livesdk.revenue.level.api.fansclub.model;

import X._02u2;

public final class RankFirstInfo {

    @_02u2("showed")
    public final Boolean show;

    public RankFirstInfo(Boolean show) {
        this.show = show;
    }
}
