/*
 * Wraps a single device info switch keyed by _02u2.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X._02u2;

/**
 * 设备信息相关设置
 */
public final class ExploreSearchRealTimeSettingModel {
    /**
     * 是否有开启设备信息
     */
    @_02u2("enable_device_info")
    public final boolean enableDeviceInfo;

    public ExploreSearchRealTimeSettingModel() {
        // The default is true, unlike the false defaults of the switches in the other configs.
        this(true);
    }

    public ExploreSearchRealTimeSettingModel(boolean enableDeviceInfo) {
        this.enableDeviceInfo = enableDeviceInfo;
    }
}
