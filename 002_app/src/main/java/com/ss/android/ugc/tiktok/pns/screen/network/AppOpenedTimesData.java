/*
 * Immutable upload payload that pairs a list of per-date open counts with the upload timestamp, an
 * upload type code, the current top screen and the trigger scene.
 */
package com.ss.android.ugc.tiktok.pns.screen.network;

import X._02u2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class AppOpenedTimesData implements Serializable {
    @_02u2("app_open_times")
    public final List<AppOpenTimes> appOpenedTimes;
    @_02u2("current_top_screen")
    public final String currentTopScreen;
    @_02u2("trigger_scene")
    public final String triggerScene;
    @_02u2("upload_timestamp")
    public final long uploadTime;
    @_02u2("upload_type")
    public final int type;

    /**
     * The default uses timestamp 0, type 0, an empty list and empty strings, so none of its fields
     * are null.
     */
    public AppOpenedTimesData() {
        this(0L, new ArrayList(), 0, "", "");
    }

    /**
     * The list is kept by reference, so the caller's later changes to it show in this object.
     */
    public AppOpenedTimesData(long uploadTime, List<AppOpenTimes> appOpenedTimes, int type, String currentTopScreen,
            String triggerScene) {
        this.uploadTime = uploadTime;
        this.appOpenedTimes = appOpenedTimes;
        this.type = type;
        this.currentTopScreen = currentTopScreen;
        this.triggerScene = triggerScene;
    }
}
