/*
 * Empty final Channel subtype carrying PlayerViewHeight values; it adds no members of its own.
 */
package com.bytedance.android.live.liveinteract.api;

import helpers.PlayerViewHeight;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class InteractPlayerViewHeightChangeChannel extends Channel<PlayerViewHeight> {
}
