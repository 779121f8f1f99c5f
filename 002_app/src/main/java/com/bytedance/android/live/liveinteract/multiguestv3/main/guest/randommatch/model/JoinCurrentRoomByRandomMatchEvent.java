/*
 * Data-channel event type whose payload is a JoinRoomPayload; it adds no behaviour of its own.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.model;

import app.ui.JoinRoomPayload;

import com.bytedance.ies.sdk.datachannel.Event;

public final class JoinCurrentRoomByRandomMatchEvent extends Event<JoinRoomPayload> {
    public static final int $stable = 8;
}
