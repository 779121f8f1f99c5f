/*
 * Holds the refresh retry settings: an on switch, a retry count, a timeout and a wait between
 * retries, each final and keyed by _02u2. equals, hashCode and toString cover all four fields in
 * the same order.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X._02u2;
import app.ui.HashCodeUtils;
import app.ui.StringBuilderUtils;

/**
 * 刷新重试配置
 */
public final class ExploreRefreshRetryConfig {
    /**
     * 是否开启retry机制
     */
    @_02u2("enable")
    public final boolean enable;
    /**
     * 重试次数
     */
    @_02u2("retry_count")
    public final int retryCount;
    /**
     * 超时时间
     */
    @_02u2("timeout")
    public final long timeout;
    /**
     * 重试间隔
     */
    @_02u2("retry_interval")
    public final long retryInterval;

    public ExploreRefreshRetryConfig() {
        // By default retry is off, with a retry count of 0, a timeout of 15000 and an interval of
        // 500.
        this(false, 0, 15000, 500);
    }

    public ExploreRefreshRetryConfig(boolean enable, int retryCount, long timeout, long retryInterval) {
        this.enable = enable;
        this.retryCount = retryCount;
        this.timeout = timeout;
        this.retryInterval = retryInterval;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExploreRefreshRetryConfig) {
                ExploreRefreshRetryConfig exploreRefreshRetryConfig = (ExploreRefreshRetryConfig) obj;
                // The two long fields compare with == because they are primitives, so their exact
                // values must match.
                if (!(this.enable == exploreRefreshRetryConfig.enable && this.retryCount == exploreRefreshRetryConfig.retryCount && this.timeout == exploreRefreshRetryConfig.timeout && this.retryInterval == exploreRefreshRetryConfig.retryInterval)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // timeout and retryInterval are longs, so they go through HashCodeUtils.longHashCode
        // before joining the 31-based chain, while retryCount is added as is.
        return ((HashCodeUtils.booleanHashCode(this.enable) * 31 + this.retryCount) * 31 + HashCodeUtils.longHashCode(this.timeout)) * 31 + HashCodeUtils.longHashCode(this.retryInterval);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("ExploreRefreshRetryConfig(enable=").append(this.enable).append(", retryCount=").append(this.retryCount).append(", timeout=").append(this.timeout).append(", retryInterval=").append(this.retryInterval).append(')'));
    }
}
