/*
 * Typed data-channel key whose value is a SeatIndexHolder.
 */
package com.bytedance.android.livesdk.comp.api.game.linkmic;

import X.SeatIndexHolder;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class GameLinkLayoutDataChannel extends Channel<SeatIndexHolder> {
}
