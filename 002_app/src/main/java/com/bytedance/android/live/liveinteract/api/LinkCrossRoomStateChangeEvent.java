/*
 * Empty final Channel subtype typed to AnchorLayoutParams, with no members of its own.
 */
package com.bytedance.android.live.liveinteract.api;

import app.ui.AnchorLayoutParams;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class LinkCrossRoomStateChangeEvent extends Channel<AnchorLayoutParams> {
}
