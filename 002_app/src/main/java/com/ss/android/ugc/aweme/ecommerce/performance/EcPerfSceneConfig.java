/*
 * Settings model for a scene entry with three string names and a list of integers. It defines no
 * equals or hashCode, so instances compare by identity.
 */
package com.ss.android.ugc.aweme.ecommerce.performance;

import app.ui.SerializedName;

import java.util.List;

public final class EcPerfSceneConfig {
    @SerializedName("scene_name")
    public final String sceneName;
    @SerializedName("channel_name")
    public final String channelName;
    @SerializedName("activity_name")
    public final String activityName;
    @SerializedName("enter_page_running_time_list")
    public final List<Integer> enterPageRunningTimeList;

    public EcPerfSceneConfig() {
        // The default sets sceneName to an empty string but leaves the other three fields null, so
        // anyone reading them must null-check first.
        this("", null, null, null);
    }

    public EcPerfSceneConfig(String sceneName, String channelName, String activityName, List<Integer> enterPageRunningTimeList) {
        this.sceneName = sceneName;
        this.channelName = channelName;
        this.activityName = activityName;
        this.enterPageRunningTimeList = enterPageRunningTimeList;
    }
}
