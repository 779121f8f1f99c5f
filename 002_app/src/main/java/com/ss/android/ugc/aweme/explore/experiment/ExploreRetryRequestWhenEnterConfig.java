/*
 * Bundles three switches for retrying the request on entry: a master switch, one for entering the
 * detail page and one for coming back from the background. All three are final booleans keyed by
 * _02u2, and equals, hashCode and toString use every one of them.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X._02u2;
import app.ui.HashCodeUtils;
import app.ui.StringBuilderUtils;

/**
 * 进入时重试请求的配置
 */
public final class ExploreRetryRequestWhenEnterConfig {
    /**
     * 是否开启retry机制
     */
    @_02u2("enable")
    public final boolean enable;
    /**
     * 支持进入详情页时走通用retry
     */
    @_02u2("support_enter_detail")
    public final boolean supportEnterDetail;
    /**
     * 支持退到后台重新进入时走通用retry
     */
    @_02u2("support_background")
    public final boolean supportBackground;

    public ExploreRetryRequestWhenEnterConfig() {
        // Every switch defaults to false, so a bare instance has all three off.
        this(false, false, false);
    }

    public ExploreRetryRequestWhenEnterConfig(boolean enable, boolean supportEnterDetail, boolean supportBackground) {
        this.enable = enable;
        this.supportEnterDetail = supportEnterDetail;
        this.supportBackground = supportBackground;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity gives true at once, and null or a non-matching type gives false; otherwise the
        // three flags must be pairwise equal.
        if (this != obj) {
            if (obj instanceof ExploreRetryRequestWhenEnterConfig) {
                ExploreRetryRequestWhenEnterConfig exploreRetryRequestWhenEnterConfig = (ExploreRetryRequestWhenEnterConfig) obj;
                if (!(this.enable == exploreRetryRequestWhenEnterConfig.enable && this.supportEnterDetail == exploreRetryRequestWhenEnterConfig.supportEnterDetail && this.supportBackground == exploreRetryRequestWhenEnterConfig.supportBackground)) {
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
        // With booleans hashing to a, b and c, the result is (a * 31 + b) * 31 + c, so the order
        // of the fields matters.
        return (HashCodeUtils.booleanHashCode(this.enable) * 31 + HashCodeUtils.booleanHashCode(this.supportEnterDetail)) * 31 + HashCodeUtils.booleanHashCode(this.supportBackground);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("ExploreRetryRequestWhenEnterConfig(enable=").append(this.enable).append(", supportEnterDetail=").append(this.supportEnterDetail).append(", supportBackground=").append(this.supportBackground).append(')'));
    }
}
