/*
 * Reads and writes the SDK's private preferences through the context held by TTWebContext, so that
 * context must be set before any call; the render-disable time stamp is written asynchronously
 * through apply().
 */
package com.bytedance.ttwebview_aab.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ttwebview_aab.TTWebContext;

/** The SDK's preferences, "ttwebview_sdk_prefs": its config JSON and the protection time stamps. */
public class SdkSharedPrefs {
    public static final SdkSharedPrefs sInstance = new SdkSharedPrefs();

    public static SdkSharedPrefs getInstance() {
        return sInstance;
    }

    public SharedPreferences getPrefs() {
        return TTWebContext.getInstance().getContext().getSharedPreferences("ttwebview_sdk_prefs", Context.MODE_PRIVATE);
    }

    public String getJsonConfig() {
        // A config that was never stored reads as an empty JSON object rather than null.
        return getPrefs().getString("json_config", "{}");
    }

    public void setRenderDisableTimeStamp(long timeStamp) {
        getPrefs().edit().putLong("render_disable_timestamp", timeStamp).apply();
    }
}
