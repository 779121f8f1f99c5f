/*
 * Empty final Event subtype typed to GuestZoomState, with no members.
 */
package com.bytedance.android.live.liveinteract.api;

import helpers.GuestZoomState;

import com.bytedance.ies.sdk.datachannel.Event;

public final class LinkGuestZoomEvent extends Event<GuestZoomState> {
}
