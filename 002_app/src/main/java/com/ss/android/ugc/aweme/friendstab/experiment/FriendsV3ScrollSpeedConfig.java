/*
 * Holds settings for a scroll-speed classifier, all final: three feature flags, two speed
 * boundaries, a hysteresis time and a smoothing factor. Equals and hashCode cover all seven fields
 * in declaration order. For the floats they use Float.compare and floatToIntBits, so both methods
 * agree on NaN and signed zero. Nothing here checks that the first boundary is below the second or
 * that the smoothing factor lies between 0 and 1.
 */
package com.ss.android.ugc.aweme.friendstab.experiment;

import util.JsonName;
import util.StringBuilderUtils;
import util.ViewUtils;

public final class FriendsV3ScrollSpeedConfig {

    @JsonName("enable_classifier")
    public final boolean enableClassifier;

    @JsonName("enable_scroll_aware_page_count")
    public final boolean enableScrollAwarePageCount;

    @JsonName("enable_scroll_aware_loadmore_offset")
    public final boolean enableScrollAwareLoadMoreOffset;

    /**
     * This is the lower of the two boundaries by default: 2000.0f against 6000.0f for the next
     * level. A caller can still pass them in either order.
     */
    @JsonName("normal_to_fast_dp_per_sec")
    public final float normalToFastDpPerSec;

    @JsonName("fast_to_fling_dp_per_sec")
    public final float fastToFlingDpPerSec;

    /**
     * Default is 180L. Its name gives milliseconds as the unit.
     */
    @JsonName("downgrade_hysteresis_ms")
    public final long downgradeHysteresisMs;

    /**
     * The default is 0.3f. Applied as a standard exponential moving average, a sample of 3000
     * after a smoothed 1000 would give 0.3 * 3000 + 0.7 * 1000 = 1600.
     */
    @JsonName("ema_alpha")
    public final float emaAlpha;

    public FriendsV3ScrollSpeedConfig() {
        // Defaults in order are classifier on, both scroll-aware features off, 2000.0f, 6000.0f,
        // 180L and 0.3f.
        this(true, false, false, 2000.0f, 6000.0f, 180L, 0.3f);
    }

    public FriendsV3ScrollSpeedConfig(
            boolean enableClassifier,
            boolean enableScrollAwarePageCount,
            boolean enableScrollAwareLoadMoreOffset,
            float normalToFastDpPerSec,
            float fastToFlingDpPerSec,
            long downgradeHysteresisMs,
            float emaAlpha) {
        this.enableClassifier = enableClassifier;
        this.enableScrollAwarePageCount = enableScrollAwarePageCount;
        this.enableScrollAwareLoadMoreOffset = enableScrollAwareLoadMoreOffset;
        this.normalToFastDpPerSec = normalToFastDpPerSec;
        this.fastToFlingDpPerSec = fastToFlingDpPerSec;
        this.downgradeHysteresisMs = downgradeHysteresisMs;
        this.emaAlpha = emaAlpha;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FriendsV3ScrollSpeedConfig)) {
            return false;
        }
        FriendsV3ScrollSpeedConfig config = (FriendsV3ScrollSpeedConfig) o;
        if (enableClassifier != config.enableClassifier) {
            return false;
        }
        if (enableScrollAwarePageCount != config.enableScrollAwarePageCount) {
            return false;
        }
        if (enableScrollAwareLoadMoreOffset != config.enableScrollAwareLoadMoreOffset) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
        // floatToIntBits in hashCode draws the same distinctions, so equal configs hash alike.
        if (Float.compare(normalToFastDpPerSec, config.normalToFastDpPerSec) != 0) {
            return false;
        }
        if (Float.compare(fastToFlingDpPerSec, config.fastToFlingDpPerSec) != 0) {
            return false;
        }
        if (downgradeHysteresisMs != config.downgradeHysteresisMs) {
            return false;
        }
        return Float.compare(emaAlpha, config.emaAlpha) == 0;
    }

    @Override
    public final int hashCode() {
        // All seven terms are folded with 31. The long is first reduced through hashLong, and each
        // float contributes its raw bits.
        return (((((ViewUtils.hashBoolean(enableClassifier) * 31 + ViewUtils.hashBoolean(enableScrollAwarePageCount)) * 31
                + ViewUtils.hashBoolean(enableScrollAwareLoadMoreOffset)) * 31 + Float.floatToIntBits(normalToFastDpPerSec)) * 31
                + Float.floatToIntBits(fastToFlingDpPerSec)) * 31 + ViewUtils.hashLong(downgradeHysteresisMs)) * 31
                + Float.floatToIntBits(emaAlpha);
    }

    @Override
    public final String toString() {
        // For the default instance the text ends with downgradeHysteresisMs=180, emaAlpha=0.3).
        return StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("FriendsV3ScrollSpeedConfig(enableClassifier=").append(enableClassifier)
                .append(", enableScrollAwarePageCount=").append(enableScrollAwarePageCount)
                .append(", enableScrollAwareLoadMoreOffset=").append(enableScrollAwareLoadMoreOffset)
                .append(", normalToFastDpPerSec=").append(normalToFastDpPerSec).append(", fastToFlingDpPerSec=")
                .append(fastToFlingDpPerSec).append(", downgradeHysteresisMs=").append(downgradeHysteresisMs)
                .append(", emaAlpha=").append(emaAlpha).append(')'));
    }
}
