/*
 * Holds two timing values in seconds for a comment inflow, each tied by an annotation to a config
 * key; the no-argument constructor supplies the defaults 3 and 6.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.config;

import X._02u2;

public final class SearchCommentInflowMeta {

    @_02u2("before_show_latency")
    public final int beforeShowLatencySecond;

    @_02u2("show_duration")
    public final int showDurationSecond;

    public SearchCommentInflowMeta() {
        this(3, 6);
    }

    public SearchCommentInflowMeta(final int beforeShowLatencySecond, final int showDurationSecond) {
        this.beforeShowLatencySecond = beforeShowLatencySecond;
        this.showDurationSecond = showDurationSecond;
    }
}
