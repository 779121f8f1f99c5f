/*
 * Global data-channel event type whose payload is a CoHostUserState value.
 */
package com.bytedance.android.live.liveinteract.linkroom;

import app.ui.CoHostUserState;

import com.bytedance.ies.sdk.datachannel.GlobalEvent;

public final class CoHostUserStateChangeEvent extends GlobalEvent<CoHostUserState> {
   public static final int $stable = 8;
}
