/*
 * Supplies fixed host settings. Every enable flag is false, the cold-boot configs are new objects
 * built from zero and false values, and getters return empty strings, empty JSON, zero or null.
 * Two values stand apart: getSettingCount returns 5 and isSettingDefaultOn returns true. Setters,
 * event recording and reset store nothing, so a value written through setSettingValue or
 * setExposedVids is never read back.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import helpers.Triple;

import android.content.Context;

import com.bytedance.android.livesdk.livesetting.performance.LiveColdBootApiOptConfig;
import com.bytedance.android.livesdk.performance.LiveColdBootOptConfig;
import com.bytedance.android.livesdkapi.host.IHostSetting;

import java.util.Map;

import org.json.JSONObject;

/**
 * Dummy implementation of IHostSetting with fixed default values and no-ops.
 */
public final class LiveHostSettingDummy implements IHostSetting {
    @Override
    public final LiveColdBootApiOptConfig getColdBootApiConfig() {
        // A new LiveColdBootApiOptConfig is built per call from false, false and 0L, so each
        // caller gets its own instance.
        return new LiveColdBootApiOptConfig(false, false, 0L);
    }

    @Override
    public final LiveColdBootOptConfig getColdBootOptConfig() {
        // Built from 0L followed by six false flags, again as a new instance per call.
        return new LiveColdBootOptConfig(0L, false, false, false, false, false, false);
    }

    @Override
    public final boolean enableDonationPercentService() {
        return false;
    }

    @Override
    public final int getSettingCount() {
        // Returns the constant 5 regardless of any setting, since this class keeps no state.
        return 5;
    }

    @Override
    public final boolean isSettingDefaultOn() {
        // The only boolean here that is true; every enable flag in this class returns false.
        return true;
    }

    @Override
    public final JSONObject getSettingJson() {
        // A fresh empty JSONObject per call rather than null, so callers can use its opt methods
        // and get their defaults back.
        return new JSONObject();
    }

    @Override
    public final Map<String, String> getSettingMap(String key) {
        // The map lookup and the triple lookup below return null for every key, unlike the JSON
        // getter above, so callers must null-check.
        return null;
    }

    @Override
    public final long getSettingTimestamp() {
        return 0L;
    }

    @Override
    public final Triple<Boolean, Boolean, Integer> getSettingTriple(String key) {
        return null;
    }

    @Override
    public final String getSettingsVersion() {
        return "";
    }

    @Override
    public final String getExperimentGroup() {
        return "";
    }

    @Override
    public final String getStoreRegion() {
        return "";
    }

    @Override
    public final String getAppLanguage() {
        return "";
    }

    /**
     * This method and the two setExposedVids methods ignore the given string, so deleting vids
     * that were never set does nothing.
     */
    @Override
    public final void deleteUselessExposedVids(String vids) {
    }

    @Override
    public final boolean enableFeedPreload() {
        return false;
    }

    @Override
    public final boolean enableRoomPreload() {
        return false;
    }

    @Override
    public final boolean enableStreamPrePull() {
        return false;
    }

    @Override
    public final boolean enableLazyInit() {
        return false;
    }

    @Override
    public final boolean enableAsyncInflate() {
        return false;
    }

    @Override
    public final boolean enableImagePreload() {
        return false;
    }

    @Override
    public final boolean enableGiftPreload() {
        return false;
    }

    @Override
    public final boolean enableSettingsCache() {
        return false;
    }

    @Override
    public final boolean enableRequestMerge() {
        return false;
    }

    @Override
    public final boolean enableLowEndOpt() {
        return false;
    }

    @Override
    public final boolean enableMemoryOpt() {
        return false;
    }

    @Override
    public final boolean enableThreadOpt() {
        return false;
    }

    @Override
    public final boolean enableStartupOpt() {
        return false;
    }

    @Override
    public final boolean enableFirstFrameOpt() {
        return false;
    }

    @Override
    public final boolean enableNetworkPrefetch() {
        return false;
    }

    @Override
    public final boolean enableWsPreconnect() {
        return false;
    }

    @Override
    public final boolean enableDnsPrefetch() {
        return false;
    }

    @Override
    public final boolean enableLogReport() {
        return false;
    }

    @Override
    public final boolean enableMonitorReport() {
        return false;
    }

    @Override
    public final boolean enableDebugPanel() {
        return false;
    }

    @Override
    public final boolean enableTeenModeCheck() {
        return false;
    }

    @Override
    public final boolean enableMinorModeCheck() {
        return false;
    }

    @Override
    public final boolean enablePadAdapt() {
        return false;
    }

    @Override
    public final boolean enableDarkModeAdapt() {
        return false;
    }

    /**
     * The event is discarded, and none of the arguments is read.
     */
    @Override
    public final void recordSettingEvent(Context mContext, String settingKey, long settingId, String attachedKey, String apiUrl) {
    }

    @Override
    public final void resetSettings() {
    }

    @Override
    public final void setExposedVids(String vids) {
    }

    @Override
    public final void setExposedVidsByUid(String vids) {
    }

    @Override
    public final void setSettingValue(String value) {
    }

    @Override
    public final int getSettingLevel(float settingValue) {
        // Returns -1 for any input value, including 0 and NaN.
        return -1;
    }

    @Override
    public final String getSettingSource() {
        // Null rather than an empty string like the other string getters, so callers must check
        // before use.
        return null;
    }
}
