/*
 * Pairs an enable flag with an int dy threshold, with equality, hashing and text derived from
 * both. Both fields are final, and the default constructor delegates false and 150 to the full
 * one.
 */
package com.ss.android.ugc.aweme.friendstab.experiment;

import util.JsonName;
import util.StringBuilderUtils;
import util.ViewUtils;

public final class FriendsV3ScrollPlayConfig {

    @JsonName("enable")
    public final boolean enable;

    @JsonName("fling_play_dy_threshold")
    public final int flingPlayDyThreshold;

    public FriendsV3ScrollPlayConfig() {
        this(false, 150);
    }

    public FriendsV3ScrollPlayConfig(boolean enable, int flingPlayDyThreshold) {
        this.enable = enable;
        this.flingPlayDyThreshold = flingPlayDyThreshold;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FriendsV3ScrollPlayConfig)) {
            return false;
        }
        // The flag is checked first, so configs with different flags return false without the
        // threshold being read.
        FriendsV3ScrollPlayConfig config = (FriendsV3ScrollPlayConfig) o;
        if (enable != config.enable) {
            return false;
        }
        return flingPlayDyThreshold == config.flingPlayDyThreshold;
    }

    @Override
    public final int hashCode() {
        // The threshold enters the hash unscaled. Two configs with the same flag and thresholds of
        // 150 and 151 therefore differ in hash by exactly 1.
        return ViewUtils.hashBoolean(enable) * 31 + flingPlayDyThreshold;
    }

    @Override
    public final String toString() {
        // For the default instance this prints FriendsV3ScrollPlayConfig(enable=false,
        // flingPlayDyThreshold=150).
        return StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("FriendsV3ScrollPlayConfig(enable=").append(enable)
                .append(", flingPlayDyThreshold=").append(flingPlayDyThreshold).append(')'));
    }
}
