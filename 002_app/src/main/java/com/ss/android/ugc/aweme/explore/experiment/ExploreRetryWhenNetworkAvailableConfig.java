/*
 * Configures retry once the network is available again: a switch for the whole experiment plus
 * separate flags for retrying before the page is entered, for the feed API and for covers. The
 * field enable is read from the key is_enable, so the Java name and the key differ here. equals,
 * hashCode and toString all cover the four flags in declaration order.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X._02u2;
import app.ui.HashCodeUtils;
import app.ui.StringBuilderUtils;

/**
 * 网络恢复重试接口配置
 */
public final class ExploreRetryWhenNetworkAvailableConfig {
    /**
     * 该实验是否生效
     */
    @_02u2("is_enable")
    public final boolean enable;
    /**
     * 是否在进入页面前就提前重试
     */
    @_02u2("enable_preload_before_enter")
    public final boolean enablePreloadBeforeEnter;
    /**
     * 是否开启feed接口的重试
     */
    @_02u2("enable_retry_feed_api")
    public final boolean enableRetryFeedApi;
    /**
     * 是否开启封面的重试
     */
    @_02u2("enable_retry_cover")
    public final boolean enableRetryCover;

    public ExploreRetryWhenNetworkAvailableConfig() {
        // All four flags default to false.
        this(false, false, false, false);
    }

    public ExploreRetryWhenNetworkAvailableConfig(boolean enable, boolean enablePreloadBeforeEnter, boolean enableRetryFeedApi, boolean enableRetryCover) {
        this.enable = enable;
        this.enablePreloadBeforeEnter = enablePreloadBeforeEnter;
        this.enableRetryFeedApi = enableRetryFeedApi;
        this.enableRetryCover = enableRetryCover;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExploreRetryWhenNetworkAvailableConfig) {
                ExploreRetryWhenNetworkAvailableConfig exploreRetryWhenNetworkAvailableConfig = (ExploreRetryWhenNetworkAvailableConfig) obj;
                // Each flag is compared with ==, and a single mismatch makes the objects unequal.
                if (!(this.enable == exploreRetryWhenNetworkAvailableConfig.enable && this.enablePreloadBeforeEnter == exploreRetryWhenNetworkAvailableConfig.enablePreloadBeforeEnter && this.enableRetryFeedApi == exploreRetryWhenNetworkAvailableConfig.enableRetryFeedApi && this.enableRetryCover == exploreRetryWhenNetworkAvailableConfig.enableRetryCover)) {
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
        // Four boolean hashes are chained with a factor of 31 at each step, so the first is
        // weighted by 31 cubed.
        return ((HashCodeUtils.booleanHashCode(this.enable) * 31 + HashCodeUtils.booleanHashCode(this.enablePreloadBeforeEnter)) * 31 + HashCodeUtils.booleanHashCode(this.enableRetryFeedApi)) * 31 + HashCodeUtils.booleanHashCode(this.enableRetryCover);
    }

    @Override
    public String toString() {
        // The text names the field enable rather than the key is_enable, so logs show the Java
        // name.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("ExploreRetryWhenNetworkAvailableConfig(enable=").append(this.enable).append(", enablePreloadBeforeEnter=").append(this.enablePreloadBeforeEnter).append(", enableRetryFeedApi=").append(this.enableRetryFeedApi).append(", enableRetryCover=").append(this.enableRetryCover).append(')'));
    }
}
