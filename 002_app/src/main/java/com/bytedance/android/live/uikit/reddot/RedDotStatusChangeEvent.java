/*
 * Declares a data channel event type whose payload is a RedDotUpdate.
 */
package com.bytedance.android.live.uikit.reddot;

import app.ui.RedDotUpdate;

import com.bytedance.ies.sdk.datachannel.Event;

public final class RedDotStatusChangeEvent extends Event<RedDotUpdate> {
}
