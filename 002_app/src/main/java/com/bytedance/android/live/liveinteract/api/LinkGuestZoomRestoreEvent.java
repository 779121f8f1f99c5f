/*
 * Empty final Event subtype typed to GuestZoomRestoreState, with no members.
 */
package com.bytedance.android.live.liveinteract.api;

import helpers.GuestZoomRestoreState;

import com.bytedance.ies.sdk.datachannel.Event;

public final class LinkGuestZoomRestoreEvent extends Event<GuestZoomRestoreState> {
}
