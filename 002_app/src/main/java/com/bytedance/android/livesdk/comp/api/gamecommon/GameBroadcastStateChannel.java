/*
 * Declares a DataChannel key for LiveState4 values that passes STATE_IDLE to the Channel
 * constructor as its starting value.
 */
package com.bytedance.android.livesdk.comp.api.gamecommon;

import app.ui.LiveState4;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class GameBroadcastStateChannel extends Channel<LiveState4> {

    public GameBroadcastStateChannel() {
        super(LiveState4.STATE_IDLE);
    }
}
