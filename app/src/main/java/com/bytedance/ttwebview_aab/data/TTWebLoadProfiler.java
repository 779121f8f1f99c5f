/*
 * Collects nanosecond timestamps for the phases of one load call in static volatile fields, each
 * set by its own mark method. getLoadTimingInfo turns these timestamps into a JSON breakdown of
 * millisecond durations. timingMarkEntryStart must run first for each load, because it stamps the
 * entry time and zeroes every other mark. A zero mark then means that phase was not reached.
 */
package com.bytedance.ttwebview_aab.data;

import org.json.JSONObject;

public class TTWebLoadProfiler {
    public static volatile long tEnter;
    public static volatile long tEnd;
    public static volatile long tGetProviderStart;
    public static volatile long tGetProviderEnd;
    public static volatile long tHookWaitStart;
    public static volatile long tHookAcquired;
    public static volatile long tHookInsideEnd;
    public static volatile long tPreCheckStart;
    public static volatile long tPreCheckEnd;
    public static volatile long tPreInitStart;
    public static volatile long tPreInitEnd;
    public static volatile long tHookCallStart;
    public static volatile long tLoaderStart;
    public static volatile long tLoaderEnd;

    public static void timingMarkEntryStart() {
        long t = System.nanoTime();
        tEnter = t;
        // Clearing every mark keeps timestamps from an earlier load from pairing with this new
        // entry time.
        tEnd = 0;
        tGetProviderStart = 0;
        tGetProviderEnd = 0;
        tHookWaitStart = 0;
        tHookAcquired = 0;
        tHookInsideEnd = 0;
        tPreCheckStart = 0;
        tPreCheckEnd = 0;
        tPreInitStart = 0;
        tPreInitEnd = 0;
        tHookCallStart = 0;
        tLoaderStart = 0;
        tLoaderEnd = 0;
    }

    public static void timingMarkLoadCallDone() {
        tEnd = System.nanoTime();
    }

    public static void timingMarkGetProviderStart() {
        tGetProviderStart = System.nanoTime();
    }

    public static void timingMarkGetProviderEnd() {
        tGetProviderEnd = System.nanoTime();
    }

    public static void timingMarkHookWaitStart() {
        tHookWaitStart = System.nanoTime();
    }

    public static void timingMarkHookAcquired() {
        tHookAcquired = System.nanoTime();
    }

    public static void timingMarkHookInsideEnd() {
        tHookInsideEnd = System.nanoTime();
    }

    public static void timingMarkPreCheckStart() {
        tPreCheckStart = System.nanoTime();
    }

    public static void timingMarkPreCheckEnd() {
        tPreCheckEnd = System.nanoTime();
    }

    public static void timingMarkPreInitStart() {
        tPreInitStart = System.nanoTime();
    }

    public static void timingMarkPreInitEnd() {
        tPreInitEnd = System.nanoTime();
    }

    public static void timingMarkHookCallStart() {
        tHookCallStart = System.nanoTime();
    }

    public static void timingMarkLoaderStart() {
        tLoaderStart = System.nanoTime();
    }

    public static void timingMarkLoaderEnd() {
        tLoaderEnd = System.nanoTime();
    }

    /**
     * Returns -1 when either mark is unset (zero or below) or the end comes before the start.
     * Example: start 5,000,000 ns and end 17,900,000 ns give 12,900,000 / 1,000,000 = 12 ms,
     * because integer division truncates.
     */
    public static long durationMs(long startNs, long endNs) {
        if (startNs <= 0 || endNs <= 0) return -1;
        long diff = endNs - startNs;
        if (diff < 0) return -1;
        return diff / 1_000_000L;
    }

    public static JSONObject getLoadTimingInfo() {
        JSONObject jo = new JSONObject();

        // total_ms goes through putVal, so it is always present, even as -1. Every other phase
        // goes through putMs and is left out when its value is -1.
        putVal(jo, "total_ms", durationMs(tEnter, tEnd));
        putMs(jo, "pre_check_ms", durationMs(tPreCheckStart, tPreCheckEnd));
        putMs(jo, "pre_init_ms", durationMs(tPreInitStart, tPreInitEnd));
        putMs(jo, "get_provider_ms", durationMs(tGetProviderStart, tGetProviderEnd));
        putMs(jo, "hook_wait_lock_ms", durationMs(tHookWaitStart, tHookAcquired));
        // Runs from lock acquisition to the end of the work inside the hook. hook_total_ms below
        // spans both the wait and this part.
        putMs(jo, "hook_set_provider_ms", durationMs(tHookAcquired, tHookInsideEnd));
        long hookTotal = durationMs(tHookWaitStart, tHookInsideEnd);
        // This is the same non-negative check that putMs applies.
        if (hookTotal >= 0) {
            putVal(jo, "hook_total_ms", hookTotal);
        }
        putMs(jo, "loader_total_ms", durationMs(tLoaderStart, tLoaderEnd));

        return jo;
    }

    public static void putMs(JSONObject jo, String key, long ms) {
        if (ms >= 0) putVal(jo, key, ms);
    }

    public static void putVal(JSONObject jo, String key, Object v) {
        // JSONObject.put throws JSONException for a null key or a non-finite number; any such
        // failure just leaves the key out.
        try {
            jo.put(key, v);
        } catch (Exception ignored) {
        }
    }

}
