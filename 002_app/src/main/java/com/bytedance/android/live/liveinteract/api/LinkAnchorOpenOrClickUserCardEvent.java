/*
 * Empty final Event subtype with LinkUserCardEvent as its payload type and no members.
 */
package com.bytedance.android.live.liveinteract.api;

import helpers.LinkUserCardEvent;

import com.bytedance.ies.sdk.datachannel.Event;

public final class LinkAnchorOpenOrClickUserCardEvent extends Event<LinkUserCardEvent> {
}
