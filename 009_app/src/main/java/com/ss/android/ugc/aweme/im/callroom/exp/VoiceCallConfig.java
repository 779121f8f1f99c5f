/*
 * Holds an immutable set of voice call room settings: answer timeouts for each side, heartbeat
 * intervals, frame rates and switches for the float button backdrop blur, and two tone switches.
 * Every field is final and tagged with a string key through @FieldKey. The no-argument constructor
 * supplies the defaults. equals, hashCode and toString all walk the same ten fields in declaration
 * order, so two configs holding equal values compare and hash alike.
 */
package com.ss.android.ugc.aweme.im.callroom.exp;

import app.ui.FieldKey;
import app.ui.StringBuilderUtils;
import app.ui.ViewUtils;

/**
 * Config for the voice call room.
 */
public final class VoiceCallConfig {
    /**
     * Seconds the callee side waits for an answer; the default constructor sets 60.
     */
    @FieldKey("no_answer_timeout_callee_sec")
    public final long noAnswerTimeoutCalleeSec;
    /**
     * Seconds the caller side waits for an answer; 80 by default, 20 more than the callee value.
     */
    @FieldKey("no_answer_timeout_caller_sec")
    public final long noAnswerTimeoutCallerSec;

    // Heartbeat interval (sec) while ringing.
    @FieldKey("heartbeat_interval_ringing_sec")
    public final long heartbeatIntervalRingingSec;
    // Heartbeat interval (sec) during an ongoing call.
    @FieldKey("heartbeat_interval_ongoing_sec")
    public final long heartbeatIntervalOngoingSec;

    // Master switch for the float button backdrop blur.
    @FieldKey("enable_float_button_snap_backdrop_blur")
    public final boolean enableFloatButtonSnapBackdropBlur;

    /**
     * Blur frame rate tagged for high API levels; defaults to 30, twice the low-API value.
     */
    @FieldKey("float_button_snap_backdrop_blur_high_api_fps")
    public final int floatButtonSnapBackdropBlurHighApiFps;
    /**
     * Blur frame rate tagged for low API levels; defaults to 15.
     */
    @FieldKey("float_button_snap_backdrop_blur_low_api_fps")
    public final int floatButtonSnapBackdropBlurLowApiFps;

    /**
     * Defaults to true alongside the master switch; the two are stored independently and this
     * class never combines them.
     */
    @FieldKey("float_button_snap_backdrop_blur_disable_on_low_end")
    public final boolean floatButtonSnapBackdropBlurDisableOnLowEnd;

    /**
     * Both tone switches, this one and the end-call tone below, default to true.
     */
    @FieldKey("enable_caller_ringback")
    public final boolean enableCallerRingback;

    @FieldKey("enable_end_call_tone")
    public final boolean enableEndCallTone;

    /**
     * Defaults in parameter order are callee timeout 60, caller timeout 80, ringing and ongoing
     * heartbeat 5 each, and blur on. They continue with 30 and 15 fps, low-end disable on,
     * ringback on and end-call tone on.
     */
    public VoiceCallConfig() {
        this(60, 80, 5, 5, true, 30, 15, true, true, true);
    }

    /**
     * Copies each argument into its field unchanged with no range checks, so zero or negative
     * timeouts and frame rates are stored as given.
     */
    public VoiceCallConfig(long noAnswerTimeoutCalleeSec, long noAnswerTimeoutCallerSec, long heartbeatIntervalRingingSec, long heartbeatIntervalOngoingSec, boolean enableFloatButtonSnapBackdropBlur, int floatButtonSnapBackdropBlurHighApiFps, int floatButtonSnapBackdropBlurLowApiFps, boolean floatButtonSnapBackdropBlurDisableOnLowEnd, boolean enableCallerRingback, boolean enableEndCallTone) {
        this.noAnswerTimeoutCalleeSec = noAnswerTimeoutCalleeSec;
        this.noAnswerTimeoutCallerSec = noAnswerTimeoutCallerSec;
        this.heartbeatIntervalRingingSec = heartbeatIntervalRingingSec;
        this.heartbeatIntervalOngoingSec = heartbeatIntervalOngoingSec;
        this.enableFloatButtonSnapBackdropBlur = enableFloatButtonSnapBackdropBlur;
        this.floatButtonSnapBackdropBlurHighApiFps = floatButtonSnapBackdropBlurHighApiFps;
        this.floatButtonSnapBackdropBlurLowApiFps = floatButtonSnapBackdropBlurLowApiFps;
        this.floatButtonSnapBackdropBlurDisableOnLowEnd = floatButtonSnapBackdropBlurDisableOnLowEnd;
        this.enableCallerRingback = enableCallerRingback;
        this.enableEndCallTone = enableEndCallTone;
    }

    @Override
    public boolean equals(Object obj){
        // A same-reference match returns before any field is compared.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and because the class is final no subclass can make the
        // comparison asymmetric.
        if (!(obj instanceof VoiceCallConfig)) {
            return false;
        }
        VoiceCallConfig other = (VoiceCallConfig) obj;
        // Fields are compared one at a time in declaration order and the first difference returns
        // false. All are primitives, so plain != is exact.
        if (this.noAnswerTimeoutCalleeSec != other.noAnswerTimeoutCalleeSec) {
            return false;
        }
        if (this.noAnswerTimeoutCallerSec != other.noAnswerTimeoutCallerSec) {
            return false;
        }
        if (this.heartbeatIntervalRingingSec != other.heartbeatIntervalRingingSec) {
            return false;
        }
        if (this.heartbeatIntervalOngoingSec != other.heartbeatIntervalOngoingSec) {
            return false;
        }
        if (this.enableFloatButtonSnapBackdropBlur != other.enableFloatButtonSnapBackdropBlur) {
            return false;
        }
        if (this.floatButtonSnapBackdropBlurHighApiFps != other.floatButtonSnapBackdropBlurHighApiFps) {
            return false;
        }
        if (this.floatButtonSnapBackdropBlurLowApiFps != other.floatButtonSnapBackdropBlurLowApiFps) {
            return false;
        }
        if (this.floatButtonSnapBackdropBlurDisableOnLowEnd != other.floatButtonSnapBackdropBlurDisableOnLowEnd) {
            return false;
        }
        if (this.enableCallerRingback != other.enableCallerRingback) {
            return false;
        }
        // noinspection RedundantIfStatement
        if (this.enableEndCallTone != other.enableEndCallTone) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31; the int frame rates are
        // added directly, while longs and booleans go through ViewUtils helpers. Example: if only
        // the low-API fps changes from 15 to 16, three later multiplications by 31 follow, so the
        // hash shifts by 31 cubed, 29791 (with int overflow).
        int result = ViewUtils.hashLong(noAnswerTimeoutCalleeSec);
        result = 31 * result + ViewUtils.hashLong(noAnswerTimeoutCallerSec);
        result = 31 * result + ViewUtils.hashLong(heartbeatIntervalRingingSec);
        result = 31 * result + ViewUtils.hashLong(heartbeatIntervalOngoingSec);
        result = 31 * result + ViewUtils.hashBoolean(enableFloatButtonSnapBackdropBlur);
        result = 31 * result + floatButtonSnapBackdropBlurHighApiFps;
        result = 31 * result + floatButtonSnapBackdropBlurLowApiFps;
        result = 31 * result + ViewUtils.hashBoolean(floatButtonSnapBackdropBlurDisableOnLowEnd);
        result = 31 * result + ViewUtils.hashBoolean(enableCallerRingback);
        result = 31 * result + ViewUtils.hashBoolean(enableEndCallTone);
        return result;
    }

    @Override
    public String toString() {
        // Renders VoiceCallConfig(name=value, ...) in field order; the builder from obtain is
        // passed to release, which returns the finished string.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("VoiceCallConfig(noAnswerTimeoutCalleeSec=").append(noAnswerTimeoutCalleeSec).append(", noAnswerTimeoutCallerSec=").append(noAnswerTimeoutCallerSec).append(", heartbeatIntervalRingingSec=").append(heartbeatIntervalRingingSec).append(", heartbeatIntervalOngoingSec=").append(heartbeatIntervalOngoingSec).append(", enableFloatButtonSnapBackdropBlur=").append(enableFloatButtonSnapBackdropBlur).append(", floatButtonSnapBackdropBlurHighApiFps=").append(floatButtonSnapBackdropBlurHighApiFps).append(", floatButtonSnapBackdropBlurLowApiFps=").append(floatButtonSnapBackdropBlurLowApiFps).append(", floatButtonSnapBackdropBlurDisableOnLowEnd=").append(floatButtonSnapBackdropBlurDisableOnLowEnd).append(", enableCallerRingback=").append(enableCallerRingback).append(", enableEndCallTone=").append(enableEndCallTone).append(')'));
    }
}
