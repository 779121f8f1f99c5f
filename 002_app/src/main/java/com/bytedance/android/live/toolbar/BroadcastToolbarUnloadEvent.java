/*
 * Declares a data channel event type whose payload is a RedDotType2.
 */
package com.bytedance.android.live.toolbar;

import app.ui.RedDotType2;

import com.bytedance.ies.sdk.datachannel.Event;

public final class BroadcastToolbarUnloadEvent extends Event<RedDotType2> {
}
