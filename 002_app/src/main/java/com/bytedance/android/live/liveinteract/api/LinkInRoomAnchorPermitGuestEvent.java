/*
 * Empty final Event subtype typed to PermitGuestEvent, with no members.
 */
package com.bytedance.android.live.liveinteract.api;

import app.ui.PermitGuestEvent;

import com.bytedance.ies.sdk.datachannel.Event;

public final class LinkInRoomAnchorPermitGuestEvent extends Event<PermitGuestEvent> {
}
