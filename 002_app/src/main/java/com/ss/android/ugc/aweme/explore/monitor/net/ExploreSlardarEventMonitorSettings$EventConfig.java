/*
 * Immutable settings record pairing an on/off flag with a sample rate, read from the JSON keys
 * "enable" and "sample_rate"; the no-argument constructor gives a disabled config with rate zero.
 */
package com.ss.android.ugc.aweme.explore.monitor.net;

import app.ui.SerializedName;

public final class ExploreSlardarEventMonitorSettings$EventConfig {

    @SerializedName("enable")
    public final boolean enable;

    @SerializedName("sample_rate")
    public final float sampleRate;

    public ExploreSlardarEventMonitorSettings$EventConfig() {
        this(false, 0.0f);
    }

    public ExploreSlardarEventMonitorSettings$EventConfig(boolean enable, float sampleRate) {
        this.enable = enable;
        this.sampleRate = sampleRate;
    }
}
