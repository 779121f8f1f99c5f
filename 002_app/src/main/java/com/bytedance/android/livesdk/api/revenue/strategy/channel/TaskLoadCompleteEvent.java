/*
 * Global event type whose payload is a TaskLoadState.
 */
package com.bytedance.android.livesdk.api.revenue.strategy.channel;

import helpers.TaskLoadState;

import com.bytedance.ies.sdk.datachannel.GlobalEvent;

public final class TaskLoadCompleteEvent extends GlobalEvent<TaskLoadState> {
}
