/*
 * Global event type whose payload is a RewardInfoHolder.
 */
package com.bytedance.android.livesdk.api.revenue.strategy.channel;

import app.ui.RewardInfoHolder;

import com.bytedance.ies.sdk.datachannel.GlobalEvent;

public final class TaskChangeEvent extends GlobalEvent<RewardInfoHolder> {
}
