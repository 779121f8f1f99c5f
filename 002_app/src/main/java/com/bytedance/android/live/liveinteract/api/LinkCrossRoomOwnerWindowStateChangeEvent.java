/*
 * Empty final Channel subtype typed to OwnerWindowState; it adds no members.
 */
package com.bytedance.android.live.liveinteract.api;

import helpers.OwnerWindowState;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class LinkCrossRoomOwnerWindowStateChangeEvent extends Channel<OwnerWindowState> {
}
