/*
 * Carries seventeen immutable settings, fifteen booleans and two ints, each field tagged with a
 * _02u2 key. Instances are built either through the all-defaults constructor or through the
 * positional constructor. UtilityInitService loads one through ConfigLoader, falls back to
 * BpeaTransmitDefaults.config when the load yields null, and copies part of the flags into
 * BpeaHookFlags.
 */
package com.bytedance.pumbaa.utility.service;

import X._02u2;

public final class BPEATransmitConfig {

    @_02u2("enable")
    public final boolean enable;

    @_02u2("enableThreadHook")
    public final boolean enableThreadHook;

    @_02u2("enableHandlerThreadHook")
    public final boolean enableHandlerThreadHook;

    @_02u2("enableAsyncTaskHook")
    public final boolean enableAsyncTaskHook;

    @_02u2("enableHandlerHook")
    public final boolean enableHandlerHook;

    @_02u2("enableThreadPoolHook")
    public final boolean enableThreadPoolHook;

    @_02u2("enableCoroutineHook")
    public final boolean enableCoroutineHook;

    @_02u2("enableTimerHook")
    public final boolean enableTimerHook;

    @_02u2("enableIntentServiceHook")
    public final boolean enableIntentServiceHook;

    @_02u2("enableJobIntentServiceHook")
    public final boolean enableJobIntentServiceHook;

    @_02u2("enableWorkManagerHook")
    public final boolean enableWorkManagerHook;

    @_02u2("enableHandlerReflectHook")
    public final boolean enableHandlerReflectHook;

    @_02u2("handlerOptimizeMode")
    public final int handlerOptimizeMode;

    @_02u2("enableObjPool")
    public final boolean enableObjPool;

    @_02u2("enableMsgObjHook")
    public final boolean enableMsgObjHook;

    @_02u2("objPoolSize")
    public final int objPoolSize;

    @_02u2("enableCoW")
    public final boolean enableCoW;

    /**
     * Defaults set every flag false except enableMsgObjHook, which is true, and set
     * handlerOptimizeMode and objPoolSize to 0.
     */
    public BPEATransmitConfig() {
        this(false, false, false, false, false, false, false, false, false, false, false, false, 0, false, true, 0, false);
    }

    /**
     * Arguments are positional and several neighbours share a type, so swapping two boolean
     * arguments compiles but silently moves values between fields; keep call sites in this exact
     * order.
     */
    public BPEATransmitConfig(boolean enable, boolean enableThreadHook, boolean enableHandlerThreadHook, boolean enableAsyncTaskHook, boolean enableHandlerHook, boolean enableThreadPoolHook, boolean enableCoroutineHook, boolean enableTimerHook, boolean enableIntentServiceHook, boolean enableJobIntentServiceHook, boolean enableWorkManagerHook, boolean enableHandlerReflectHook, int handlerOptimizeMode, boolean enableObjPool, boolean enableMsgObjHook, int objPoolSize, boolean enableCoW) {
        this.enable = enable;
        this.enableThreadHook = enableThreadHook;
        this.enableHandlerThreadHook = enableHandlerThreadHook;
        this.enableAsyncTaskHook = enableAsyncTaskHook;
        this.enableHandlerHook = enableHandlerHook;
        this.enableThreadPoolHook = enableThreadPoolHook;
        this.enableCoroutineHook = enableCoroutineHook;
        this.enableTimerHook = enableTimerHook;
        this.enableIntentServiceHook = enableIntentServiceHook;
        this.enableJobIntentServiceHook = enableJobIntentServiceHook;
        this.enableWorkManagerHook = enableWorkManagerHook;
        this.enableHandlerReflectHook = enableHandlerReflectHook;
        this.handlerOptimizeMode = handlerOptimizeMode;
        this.enableObjPool = enableObjPool;
        this.enableMsgObjHook = enableMsgObjHook;
        this.objPoolSize = objPoolSize;
        this.enableCoW = enableCoW;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BPEATransmitConfig)) {
            return false;
        }
        BPEATransmitConfig other = (BPEATransmitConfig) obj;
        // Equality requires all seventeen fields to match, so two configs differing only in
        // objPoolSize, for example 0 versus 16, are unequal; a field added later must also be
        // added here or it will be ignored by comparisons.
        if (this.enable == other.enable && this.enableThreadHook == other.enableThreadHook && this.enableHandlerThreadHook == other.enableHandlerThreadHook && this.enableAsyncTaskHook == other.enableAsyncTaskHook && this.enableHandlerHook == other.enableHandlerHook && this.enableThreadPoolHook == other.enableThreadPoolHook && this.enableCoroutineHook == other.enableCoroutineHook && this.enableTimerHook == other.enableTimerHook && this.enableIntentServiceHook == other.enableIntentServiceHook && this.enableJobIntentServiceHook == other.enableJobIntentServiceHook && this.enableWorkManagerHook == other.enableWorkManagerHook && this.enableHandlerReflectHook == other.enableHandlerReflectHook && this.handlerOptimizeMode == other.handlerOptimizeMode && this.enableObjPool == other.enableObjPool && this.enableMsgObjHook == other.enableMsgObjHook && this.objPoolSize == other.objPoolSize && this.enableCoW == other.enableCoW) {
            return true;
        }
        return false;
    }
}
