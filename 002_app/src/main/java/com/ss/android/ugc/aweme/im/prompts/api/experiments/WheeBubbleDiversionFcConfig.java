/*
 * Holds four JSON-mapped banner limits: a cooldown period and a display interval in milliseconds,
 * a consecutive-ignore cap and a cooldown-trigger cap. It compares, hashes and prints by value
 * over all four fields. Two instances with the same numbers are equal and hash alike.
 */
package com.ss.android.ugc.aweme.im.prompts.api.experiments;

import app.ui.JsonKey;
import app.ui.StringBuilderUtils;
import app.ui.ViewUtils;

public final class WheeBubbleDiversionFcConfig {

    @JsonKey("banner_cooldown_period_milliseconds")
    public final long bannerCooldownPeriodMs;

    @JsonKey("banner_display_interval_milliseconds")
    public final long bannerDisplayIntervalMs;

    @JsonKey("banner_max_consecutive_ignored")
    public final int bannerMaxConsecutiveIgnored;

    @JsonKey("banner_max_cooldown_triggers")
    public final int bannerMaxCooldownTriggers;

    public WheeBubbleDiversionFcConfig() {
        // The defaults work out as 432000000 ms, five days of cooldown, and 259200000 ms, three
        // days between displays, with 3 ignores and 5 triggers.
        this(432000000L, 259200000L, 3, 5);
    }

    public WheeBubbleDiversionFcConfig(long bannerCooldownPeriodMs, long bannerDisplayIntervalMs, int bannerMaxConsecutiveIgnored, int bannerMaxCooldownTriggers) {
        this.bannerCooldownPeriodMs = bannerCooldownPeriodMs;
        this.bannerDisplayIntervalMs = bannerDisplayIntervalMs;
        this.bannerMaxConsecutiveIgnored = bannerMaxConsecutiveIgnored;
        this.bannerMaxCooldownTriggers = bannerMaxCooldownTriggers;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(other instanceof WheeBubbleDiversionFcConfig)) {
            return false;
        }
        WheeBubbleDiversionFcConfig wheeBubbleDiversionFcConfig = (WheeBubbleDiversionFcConfig) other;
        // Checks the fields in declaration order and stops at the first mismatch; the last
        // comparison's result is returned directly.
        if (this.bannerCooldownPeriodMs != wheeBubbleDiversionFcConfig.bannerCooldownPeriodMs) {
            return false;
        }
        if (this.bannerDisplayIntervalMs != wheeBubbleDiversionFcConfig.bannerDisplayIntervalMs) {
            return false;
        }
        if (this.bannerMaxConsecutiveIgnored != wheeBubbleDiversionFcConfig.bannerMaxConsecutiveIgnored) {
            return false;
        }
        return this.bannerMaxCooldownTriggers == wheeBubbleDiversionFcConfig.bannerMaxCooldownTriggers;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order that equals compares them. With
        // the defaults this is ((hashLong(432000000)*31 + hashLong(259200000))*31 + 3)*31 + 5,
        // wrapping on int overflow.
        return (((((ViewUtils.hashLong(this.bannerCooldownPeriodMs) * 31) + ViewUtils.hashLong(this.bannerDisplayIntervalMs)) * 31) + this.bannerMaxConsecutiveIgnored) * 31) + this.bannerMaxCooldownTriggers;
    }

    @Override
    public String toString() {
        // Takes the builder from StringBuilderUtils.obtain and produces the text through
        // toStringAndRelease, so those two calls stay paired.
        StringBuilder builder = StringBuilderUtils.obtain();
        // The defaults print as WheeBubbleDiversionFcConfig(bannerCooldownPeriodMs=432000000,
        // bannerDisplayIntervalMs=259200000, bannerMaxConsecutiveIgnored=3,
        // bannerMaxCooldownTriggers=5).
        builder.append("WheeBubbleDiversionFcConfig(bannerCooldownPeriodMs=");
        builder.append(this.bannerCooldownPeriodMs);
        builder.append(", bannerDisplayIntervalMs=");
        builder.append(this.bannerDisplayIntervalMs);
        builder.append(", bannerMaxConsecutiveIgnored=");
        builder.append(this.bannerMaxConsecutiveIgnored);
        builder.append(", bannerMaxCooldownTriggers=");
        builder.append(this.bannerMaxCooldownTriggers);
        builder.append(')');
        return StringBuilderUtils.toStringAndRelease(builder);
    }
}
