/*
 * Data-channel event type carrying a LocalActionMessage as its payload.
 */
package com.bytedance.android.livesdk.comp.api.game;

import X.LocalActionMessage;

import com.bytedance.ies.sdk.datachannel.Event;

public final class LocalActionMessageClick extends Event<LocalActionMessage> {
}
