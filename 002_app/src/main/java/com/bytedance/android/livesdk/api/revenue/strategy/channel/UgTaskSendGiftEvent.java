/*
 * Global event type whose payload is a UgTaskGiftPayload.
 */
package com.bytedance.android.livesdk.api.revenue.strategy.channel;

import helpers.UgTaskGiftPayload;

import com.bytedance.ies.sdk.datachannel.GlobalEvent;

public final class UgTaskSendGiftEvent extends GlobalEvent<UgTaskGiftPayload> {
}
