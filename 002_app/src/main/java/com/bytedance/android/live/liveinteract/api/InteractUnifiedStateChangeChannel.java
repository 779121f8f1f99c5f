/*
 * Empty final Channel subtype whose payload type is LinkStatus; it declares no members.
 */
package com.bytedance.android.live.liveinteract.api;

import app.ui.LinkStatus;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class InteractUnifiedStateChangeChannel extends Channel<LinkStatus> {
}
