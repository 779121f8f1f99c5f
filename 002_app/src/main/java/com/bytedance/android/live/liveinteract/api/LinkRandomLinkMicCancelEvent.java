/*
 * Empty final Event subtype typed to RandomLinkCancelParams, declaring no members.
 */
package com.bytedance.android.live.liveinteract.api;

import helpers.RandomLinkCancelParams;

import com.bytedance.ies.sdk.datachannel.Event;

public final class LinkRandomLinkMicCancelEvent extends Event<RandomLinkCancelParams> {
}
