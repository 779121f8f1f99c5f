/*
 * Data channel holding the current RandomMatchState, which starts as a state built from 0.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.model;

import app.ui.RandomMatchState;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class RandomMatchDataChannel extends Channel<RandomMatchState> {
    public static final int $stable = 8;

    public RandomMatchDataChannel() {
        super(new RandomMatchState(0));
    }
}
