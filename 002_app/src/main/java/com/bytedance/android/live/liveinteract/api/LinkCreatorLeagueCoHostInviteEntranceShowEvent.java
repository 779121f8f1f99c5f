/*
 * Empty final Event subtype that fixes the payload to CoHostInviteEntranceEvent; it adds no
 * members.
 */
package com.bytedance.android.live.liveinteract.api;

import helpers.CoHostInviteEntranceEvent;

import com.bytedance.ies.sdk.datachannel.Event;

public final class LinkCreatorLeagueCoHostInviteEntranceShowEvent extends Event<CoHostInviteEntranceEvent> {
}
