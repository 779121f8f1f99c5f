/*
 * Maps frequency-control settings from JSON: an enabled flag, per-level daily counts, show
 * intervals whose keys say seconds, and a last-X message window. The no-argument constructor
 * yields a disabled config with every number zero.
 */
package com.ss.android.ugc.aweme.im.prompts.api.experiments;

import app.ui.JsonKey;

public final class UnifiedFrequencyControlConfig {

    @JsonKey("p2_prompt_daily_count_limit")
    public final int p2DailyLimit;

    @JsonKey("p2_prompt_show_interval_seconds")
    public final int p2IntervalTime;

    @JsonKey("p3_prompt_daily_count_limit")
    public final int p3DailyLimit;

    @JsonKey("p3_prompt_show_interval_seconds")
    public final int p3IntervalTime;

    @JsonKey("enabled")
    public final boolean isEnabled;

    @JsonKey("last_x_messages_window")
    public final int lastXMessagesCount;

    public UnifiedFrequencyControlConfig() {
        // Fills isEnabled=false and all five ints with 0 in constructor order.
        this(false, 0, 0, 0, 0, 0);
    }

    /**
     * The parameter order puts both intervals before both daily limits, unlike the field order, so
     * positional calls must follow this signature.
     */
    public UnifiedFrequencyControlConfig(boolean isEnabled, int p2IntervalTime, int p3IntervalTime, int p2DailyLimit, int p3DailyLimit, int lastXMessagesCount) {
        this.isEnabled = isEnabled;
        this.p2IntervalTime = p2IntervalTime;
        this.p3IntervalTime = p3IntervalTime;
        this.p2DailyLimit = p2DailyLimit;
        this.p3DailyLimit = p3DailyLimit;
        this.lastXMessagesCount = lastXMessagesCount;
    }
}
