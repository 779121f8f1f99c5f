/*
 * Holds live days and live duration, each with its own threshold value and all stored as longs,
 * plus an age verification object that starts null.
 */
package alrelin.api.anchor;

import X._02u2;

import com.bytedance.android.livesdk.message.proto.CppAgeVerificationInfo;

public final class Lop {

    @_02u2("age_verify_info")
    public CppAgeVerificationInfo ageVerifyInfo;

    @_02u2("live_days")
    public long liveDays;

    @_02u2("live_days_threshold")
    public long liveDaysThreshold;

    @_02u2("live_duration")
    public long liveDuration;

    @_02u2("live_duration_threshold")
    public long liveDurationThreshold;
}
