/*
 * Immutable pair of a tips show duration and a completion icon URL, each field tagged with a _02u2
 * key string.
 */
package com.ss.android.ugc.aweme.search.cointask.core.config;

import X._02u2;

public final class SearchCoinToastData {

    @_02u2("coin_tips_show_duration")
    public final int coinTipsShowDuration;
    @_02u2("complete_icon_url")
    public final String completeIconUrl;

    /**
     * The no-argument form defaults the duration to 3 and leaves the icon URL null.
     */
    public SearchCoinToastData() {
        this(3, null);
    }

    public SearchCoinToastData(int coinTipsShowDuration, String completeIconUrl) {
        this.coinTipsShowDuration = coinTipsShowDuration;
        this.completeIconUrl = completeIconUrl;
    }
}
