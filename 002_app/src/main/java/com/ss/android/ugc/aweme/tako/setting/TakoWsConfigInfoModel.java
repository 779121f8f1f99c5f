/*
 * Holds two immutable values, enableConnection and keepAliveTimeInterval, keyed
 * enable_ws_connected and keep_alive_time_interval. The no-argument constructor yields false and
 * 0L, so the connection is off by default.
 */
package com.ss.android.ugc.aweme.tako.setting;

import X._02u2;

public final class TakoWsConfigInfoModel {

    @_02u2("enable_ws_connected")
    public final boolean enableConnection;

    @_02u2("keep_alive_time_interval")
    public final long keepAliveTimeInterval;

    public TakoWsConfigInfoModel() {
        this(false, 0L);
    }

    public TakoWsConfigInfoModel(boolean enableConnection, long keepAliveTimeInterval) {
        this.enableConnection = enableConnection;
        this.keepAliveTimeInterval = keepAliveTimeInterval;
    }
}
