/*
 * Global event type whose payload is a TaskErrorHolder.
 */
package com.bytedance.android.livesdk.api.revenue.strategy.channel;

import app.ui.TaskErrorHolder;

import com.bytedance.ies.sdk.datachannel.GlobalEvent;

public final class TaskErrorEvent extends GlobalEvent<TaskErrorHolder> {
}
