/*
 * Channel type keying GameBillboardData values in a DataChannel.
 */
package com.bytedance.android.live.publicscreen.api;

import app.GameBillboardData;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class GameBillboardChannel extends Channel<GameBillboardData> {
}
