/*
 * Holds three final settings: an on/off flag, a float threshold and a duration. Equality, hashing
 * and text are built from their values. The no-argument constructor delegates to the full one, so
 * each field is assigned exactly once on either path.
 */
package com.ss.android.ugc.aweme.friendstab.experiment;

import util.JsonName;
import util.StringBuilderUtils;
import util.ViewUtils;

public final class FriendsV3NavHideOnScrollConfig {

    @JsonName("enable")
    public final boolean enable;

    @JsonName("downward_restore_threshold_dp_per_sec")
    public final float downwardRestoreThresholdDpPerSec;

    @JsonName("snap_anim_duration_ms")
    public final long snapAnimDurationMs;

    /**
     * Defaults are disabled, 2400.0f and 150L. Changing them changes which parsed configs compare
     * equal to a default-built one.
     */
    public FriendsV3NavHideOnScrollConfig() {
        this(false, 2400.0f, 150L);
    }

    public FriendsV3NavHideOnScrollConfig(
            boolean enable,
            float downwardRestoreThresholdDpPerSec,
            long snapAnimDurationMs) {
        this.enable = enable;
        this.downwardRestoreThresholdDpPerSec = downwardRestoreThresholdDpPerSec;
        this.snapAnimDurationMs = snapAnimDurationMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FriendsV3NavHideOnScrollConfig)) {
            return false;
        }
        FriendsV3NavHideOnScrollConfig config = (FriendsV3NavHideOnScrollConfig) o;
        if (enable != config.enable) {
            return false;
        }
        // Float.compare is used rather than != so that NaN equals NaN and 0.0f differs from -0.0f.
        // This matches the floatToIntBits term in hashCode.
        if (Float.compare(downwardRestoreThresholdDpPerSec, config.downwardRestoreThresholdDpPerSec) != 0) {
            return false;
        }
        return snapAnimDurationMs == config.snapAnimDurationMs;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31. Int overflow simply wraps,
        // which is harmless for a hash.
        return (ViewUtils.hashBoolean(enable) * 31 + Float.floatToIntBits(downwardRestoreThresholdDpPerSec)) * 31
                + ViewUtils.hashLong(snapAnimDurationMs);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("FriendsV3NavHideOnScrollConfig(enable=").append(enable)
                .append(", downwardRestoreThresholdDpPerSec=").append(downwardRestoreThresholdDpPerSec)
                .append(", snapAnimDurationMs=").append(snapAnimDurationMs).append(')'));
    }
}
