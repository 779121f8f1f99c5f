/*
 * Empty final Event subtype typed to KickOutGuestParams, with no members.
 */
package com.bytedance.android.live.liveinteract.api;

import helpers.KickOutGuestParams;

import com.bytedance.ies.sdk.datachannel.Event;

public final class LinkInRoomAnchorKickOutGuestEvent extends Event<KickOutGuestParams> {
}
