/*
 * Empty final Event subtype typed to LinkUserHolder, with no members.
 */
package com.bytedance.android.live.liveinteract.api;

import helpers.LinkUserHolder;

import com.bytedance.ies.sdk.datachannel.Event;

public final class LinkInRoomAnchorCancelInviteGuestEvent extends Event<LinkUserHolder> {
}
