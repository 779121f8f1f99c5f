/*
 * Holds three integer settings read from JSON (version, limit_show_count and reset_time_interval)
 * with value equality, hashing and a readable string form.
 */
package com.ss.android.ugc.aweme.tako.startup.onboarding.config;

import common.JsonKey;
import common.StringBuilderUtils;

public final class TakoOnboardingShowLimitConfig {

    @JsonKey("limit_show_count")
    public final int limitShowCount;

    @JsonKey("reset_time_interval")
    public final int resetTimeInterval;

    @JsonKey("version")
    public final int version;

    public TakoOnboardingShowLimitConfig() {
        // The constructor takes version first, not in field order, so the defaults are version 0,
        // limitShowCount 3 and resetTimeInterval 30.
        this(0, 3, 30);
    }

    public TakoOnboardingShowLimitConfig(final int version, final int limitShowCount, final int resetTimeInterval) {
        this.version = version;
        this.limitShowCount = limitShowCount;
        this.resetTimeInterval = resetTimeInterval;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TakoOnboardingShowLimitConfig)) {
            return false;
        }
        TakoOnboardingShowLimitConfig takoOnboardingShowLimitConfig = (TakoOnboardingShowLimitConfig) obj;
        if (this.version != takoOnboardingShowLimitConfig.version) {
            return false;
        }
        if (this.limitShowCount != takoOnboardingShowLimitConfig.limitShowCount) {
            return false;
        }
        // All three fields must match, so two configs that differ only in version are unequal.
        return this.resetTimeInterval == takoOnboardingShowLimitConfig.resetTimeInterval;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the defaults give (0*31+3)*31+30 = 123.
        // Equal configs always hash alike because both methods use the same three fields.
        return (((Integer.hashCode(this.version) * 31) + Integer.hashCode(this.limitShowCount)) * 31) + Integer.hashCode(this.resetTimeInterval);
    }

    @Override
    public final String toString() {
        final StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("TakoOnboardingShowLimitConfig(version=");
        newBuilder.append(this.version);
        newBuilder.append(", limitShowCount=");
        newBuilder.append(this.limitShowCount);
        newBuilder.append(", resetTimeInterval=");
        newBuilder.append(this.resetTimeInterval);
        newBuilder.append(')');
        // With the defaults this yields TakoOnboardingShowLimitConfig(version=0, limitShowCount=3,
        // resetTimeInterval=30).
        return StringBuilderUtils.build(newBuilder);
    }
}
