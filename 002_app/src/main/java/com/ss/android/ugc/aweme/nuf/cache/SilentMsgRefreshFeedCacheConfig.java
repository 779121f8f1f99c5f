/*
 * Two immutable settings tagged with the keys enable and fetch_interval_hour.
 */
package com.ss.android.ugc.aweme.nuf.cache;

import X._02u2;

public final class SilentMsgRefreshFeedCacheConfig {
    @_02u2("enable")
    public final boolean enable;
    @_02u2("fetch_interval_hour")
    public final int fetchIntervalHour;

    public SilentMsgRefreshFeedCacheConfig(boolean enable, int fetchIntervalHour) {
        this.enable = enable;
        this.fetchIntervalHour = fetchIntervalHour;
    }

    /**
     * Defaults are disabled, with a fetch interval of 24 hours.
     */
    public SilentMsgRefreshFeedCacheConfig() {
        this(false, 24);
    }
}
