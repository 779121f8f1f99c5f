/*
 * Empty final Event subtype typed to InviteGuestEvent, with no members.
 */
package com.bytedance.android.live.liveinteract.api;

import app.ui.InviteGuestEvent;

import com.bytedance.ies.sdk.datachannel.Event;

public final class LinkInRoomAnchorInviteGuestEvent extends Event<InviteGuestEvent> {
}
