/*
 * Global data-channel event type whose payload is a CoHostEnableCondition value.
 */
package com.bytedance.android.live.liveinteract.linkroom;

import app.ui.CoHostEnableCondition;

import com.bytedance.ies.sdk.datachannel.GlobalEvent;

public final class CoHostEnableConditionChangeEvent extends GlobalEvent<CoHostEnableCondition> {
   public static final int $stable = 8;
}
