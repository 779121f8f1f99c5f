/*
 * Gives BaseLiveECFrameSlotWidget SLOT_LIVE_EC_AUCTION_ACTING_AREA as its slot type; its lifecycle
 * override only calls the base class.
 */
package com.bytedance.android.live.slot;

import app.ui.SlotType2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class ECAuctionActingAreaSlotWidget extends BaseLiveECFrameSlotWidget
{
    @Override
    public final SlotType2 createSlotProvider() {
        return SlotType2.SLOT_LIVE_EC_AUCTION_ACTING_AREA;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }
}
