/*
 * Concrete effect view model that adds no behaviour of its own: the constructor forwards the data
 * channel, lifecycle owner and RTC video client to the abstract parent, which holds all state.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect;

import app.ui.RtcVideoClient;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MultiGuestEffectViewModel extends AbsMultiGuestEffectViewModel {

    public MultiGuestEffectViewModel(DataChannel dataChannel, LifecycleOwner lifecycleOwner, RtcVideoClient rtcVideoClient) {
        super(dataChannel, lifecycleOwner, rtcVideoClient);
    }

    public static final int DEFAULT_LEVEL = 0;
}
