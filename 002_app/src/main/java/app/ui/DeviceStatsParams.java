/*
 * Process-wide device statistics that callers set as values become known, with -1 meaning "not
 * known". fillDeviceStats copies each known value into a parameter map as a string under a fixed
 * key and skips any value still at -1.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DeviceStatsParams {

    public static float batteryUsage = -1.0F;
    public static int batteryValue = -1;
    public static int acuNum = -1;
    public static int durationAfterLive = -1;
    public static int isCharging = -1;
    public static float screenBrightness = -1.0F;
    public static int deviceScore = -1;

    /**
     * params must really be a ConcurrentHashMap, or the first cast throws ClassCastException; if
     * every stat is -1, no cast runs. Example: isCharging=1 adds "is_charging" -> "1".
     */
    public static void fillDeviceStats(Map params) {
        if (acuNum != -1) {
            ((ConcurrentHashMap) params).put("acu_num", String.valueOf(acuNum));
        }
        if (durationAfterLive != -1) {
            ((ConcurrentHashMap) params).put("duration_after_live_take", String.valueOf(durationAfterLive));
        }
        if (isCharging != -1) {
            ((ConcurrentHashMap) params).put("is_charging", String.valueOf(isCharging));
        }
        if (batteryValue != -1) {
            ((ConcurrentHashMap) params).put("battery_value", String.valueOf(batteryValue));
        }
        // Exact float comparison, so only the untouched -1.0f default is skipped; for example,
        // batteryUsage 0.5f adds "0.5".
        if (batteryUsage != -1.0f) {
            ((ConcurrentHashMap) params).put("battery_usage_new", String.valueOf(batteryUsage));
        }
        if (screenBrightness != -1.0f) {
            ((ConcurrentHashMap) params).put("screen_brightness", String.valueOf(screenBrightness));
        }
        if (deviceScore != -1) {
            ((ConcurrentHashMap) params).put("device_score", String.valueOf(deviceScore));
        }
    }
}
