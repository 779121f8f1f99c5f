/*
 * Describes the weak network optimisation through three fields: whether it is on, the network
 * quality value treated as weak, and a weak network load count. The fields are final and keyed by
 * _02u2, and value equality, hashing and the text form all cover the three fields.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X._02u2;
import app.ui.HashCodeUtils;
import app.ui.StringBuilderUtils;

/**
 * 弱网优化
 */
public final class ExploreLowNetworkOptConfig {
    /**
     * 是否开启
     */
    @_02u2("is_enable")
    public final boolean isEnable;
    /**
     * 判定为弱网环境的网络质量
     */
    @_02u2("low_network_quality")
    public final int lowNetworkQuality;
    /**
     * 弱网加载次数
     */
    @_02u2("low_network_load_cnt")
    public final int lowNetworkLoadCnt;

    public ExploreLowNetworkOptConfig() {
        // The defaults are switched off, a weak quality of 2 and a load count of 6.
        this(false, 2, 6);
    }

    public ExploreLowNetworkOptConfig(boolean isEnable, int lowNetworkQuality, int lowNetworkLoadCnt) {
        this.isEnable = isEnable;
        this.lowNetworkQuality = lowNetworkQuality;
        this.lowNetworkLoadCnt = lowNetworkLoadCnt;
    }

    /**
     * Plain getter for the public isEnable field; both give the same value.
     */
    public final boolean isEnable() {
        return this.isEnable;
    }

    @Override
    public boolean equals(Object obj) {
        // The same object is equal at once, and null or another type is not.
        if (this != obj) {
            if (obj instanceof ExploreLowNetworkOptConfig) {
                ExploreLowNetworkOptConfig exploreLowNetworkOptConfig = (ExploreLowNetworkOptConfig) obj;
                if (!(this.isEnable == exploreLowNetworkOptConfig.isEnable && this.lowNetworkQuality == exploreLowNetworkOptConfig.lowNetworkQuality && this.lowNetworkLoadCnt == exploreLowNetworkOptConfig.lowNetworkLoadCnt)) {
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
        // With three fields the hash is (b * 31 + lowNetworkQuality) * 31 + lowNetworkLoadCnt,
        // where b is the boolean hash from HashCodeUtils.
        return (HashCodeUtils.booleanHashCode(this.isEnable) * 31 + this.lowNetworkQuality) * 31 + this.lowNetworkLoadCnt;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("ExploreLowNetworkOptConfig(isEnable=").append(this.isEnable).append(", lowNetworkQuality=").append(this.lowNetworkQuality).append(", lowNetworkLoadCnt=").append(this.lowNetworkLoadCnt).append(')'));
    }
}
