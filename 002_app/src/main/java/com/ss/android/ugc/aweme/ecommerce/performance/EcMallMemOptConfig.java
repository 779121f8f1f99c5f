/*
 * Plain settings model of three int fields bound to serialized keys, with value-based equals,
 * hashCode and toString. Nothing here loads the model or interprets the numbers, and the class
 * enforces no range on them.
 */
package com.ss.android.ugc.aweme.ecommerce.performance;

import app.ui.SerializedName;
import common.StringBuilderUtils;

public final class EcMallMemOptConfig {
    @SerializedName("multi_tab_offscreen_page_limit")
    public final int multiTabOffscreenPageLimit;
    @SerializedName("enable_cache_opt")
    public final int enableCacheOpt;
    @SerializedName("enable_clear_report_once_track_event")
    public final int enableClearReportOnceTrackEvent;

    public EcMallMemOptConfig() {
        // The no-argument form sets all three fields to 0, so it equals new EcMallMemOptConfig(0,
        // 0, 0).
        this(0, 0, 0);
    }

    public EcMallMemOptConfig(int multiTabOffscreenPageLimit, int enableCacheOpt, int enableClearReportOnceTrackEvent) {
        this.multiTabOffscreenPageLimit = multiTabOffscreenPageLimit;
        this.enableCacheOpt = enableCacheOpt;
        this.enableClearReportOnceTrackEvent = enableClearReportOnceTrackEvent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EcMallMemOptConfig)) return false;
        EcMallMemOptConfig obj = (EcMallMemOptConfig) other;
        if (this.multiTabOffscreenPageLimit != obj.multiTabOffscreenPageLimit) return false;
        if (this.enableCacheOpt != obj.enableCacheOpt) return false;
        return this.enableClearReportOnceTrackEvent == obj.enableClearReportOnceTrackEvent;
    }

    @Override
    public final int hashCode() {
        // Standard fold with multiplier 31: for the values 3, 1 and 0 it gives ((3*31)+1)*31+0 =
        // 94*31 = 2914. This is consistent with equals, because both use all three fields.
        return (((this.multiTabOffscreenPageLimit * 31) + this.enableCacheOpt) * 31) + this.enableClearReportOnceTrackEvent;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("EcMallMemOptConfig(multiTabOffscreenPageLimit=").append(this.multiTabOffscreenPageLimit).append(", enableCacheOpt=").append(this.enableCacheOpt).append(", enableClearReportOnceTrackEvent=").append(this.enableClearReportOnceTrackEvent).append(')'));
    }
}
