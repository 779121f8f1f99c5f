/*
 * Immutable screen-time upload payload: a list of per-date day and night usage records, plus the
 * upload timestamp, upload type, an integer enabled value, the current top screen, the trigger
 * scene and a dual-channel flag.
 */
package com.ss.android.ugc.tiktok.pns.screen.network;

import X._02u2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ScreenTimeData implements Serializable {
    @_02u2("current_top_screen")
    public final String currentTopScreen;
    @_02u2("dual_channel_enabled")
    public final boolean dualChannelEnabled;
    /**
     * Sent as an int, unlike dualChannelEnabled, which is a boolean.
     */
    @_02u2("stm_enabled")
    public final int enabled;
    @_02u2("trigger_scene")
    public final String triggerScene;
    @_02u2("time_usage")
    public final List<ScreenTimeDailyUsage> timeUsage;
    @_02u2("upload_timestamp")
    public final long uploadTime;
    @_02u2("upload_type")
    public final int type;

    /**
     * The default has timestamp 0, an empty list, type and enabled both 0, empty strings, and dual
     * channel off.
     */
    public ScreenTimeData() {
        this(0L, new ArrayList(), 0, 0, "", "", false);
    }

    /**
     * Positional calls must follow this argument order, which differs from the field declaration
     * order.
     */
    public ScreenTimeData(long uploadTime, List<ScreenTimeDailyUsage> timeUsage, int type, int enabled,
            String currentTopScreen, String triggerScene, boolean dualChannelEnabled) {
        this.uploadTime = uploadTime;
        this.timeUsage = timeUsage;
        this.type = type;
        this.enabled = enabled;
        this.currentTopScreen = currentTopScreen;
        this.triggerScene = triggerScene;
        this.dualChannelEnabled = dualChannelEnabled;
    }
}
