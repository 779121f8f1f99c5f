/*
 * Empty final Event carrying EffectStatusEvent, the same payload type as InteractCallPlayerEvent.
 */
package com.bytedance.android.live.liveinteract.api;

import app.ui.EffectStatusEvent;

import com.bytedance.ies.sdk.datachannel.Event;

public final class InteractStateChangeEvent extends Event<EffectStatusEvent> {
}
