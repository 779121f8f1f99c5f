/*
 * Records startup milestones in one shared static Bundle, with each write synchronized on that
 * bundle. getSdkStartupTime hands back the same live bundle itself, not a copy, and takes no lock.
 */
package com.bytedance.ttwebview_aab.data;

import android.os.Bundle;

public class StartupRecorder {
    public static Bundle sStartupBundle = new Bundle();

    public static void setHasCreateWebViewBefore(boolean flag) {
        synchronized (sStartupBundle) {
            sStartupBundle.putBoolean("has_create_webview_before", flag);
        }
    }

    public static void setAppStartTime(long time) {
        synchronized (sStartupBundle) {
            sStartupBundle.putLong("tick_app_start", time);
        }
    }

    public static void onInitTTWebViewStart(boolean isTransparent) {
        synchronized (sStartupBundle) {
            // Wall-clock milliseconds, unlike the elapsedRealtime values in AppStageTimeline, so
            // the two must not be subtracted from each other.
            sStartupBundle.putLong("tick_init_ttwebview_start", System.currentTimeMillis());
        }
    }

    public static Bundle getSdkStartupTime() {
        return sStartupBundle;
    }
}
