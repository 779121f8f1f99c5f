/*
 * Gives BaseLiveECFrameSlotWidget SLOT_LIVE_EC_BILLBOARD_BROADCAST as its slot type and passes
 * onLoad and lifecycle changes to it unchanged, so all loading behavior lives in the base class.
 */
package com.bytedance.android.live.slot;

import app.ui.SlotType2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class BroadcastLiveECBillboardSlotWidget extends BaseLiveECFrameSlotWidget
{
    @Override
    public final SlotType2 createSlotProvider() {
        return SlotType2.SLOT_LIVE_EC_BILLBOARD_BROADCAST;
    }

    @Override
    public final void onLoad(final Object[] array) {
        super.onLoad(array);
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }
}
