/*
 * Empty final Event subtype whose payload type is CancelInviteModeratorParams; it declares nothing
 * else.
 */
package com.bytedance.android.live.liveinteract.api;

import helpers.CancelInviteModeratorParams;

import com.bytedance.ies.sdk.datachannel.Event;

public final class LinkInRoomModeratorCancelInviteGuestEvent extends Event<CancelInviteModeratorParams> {
}
