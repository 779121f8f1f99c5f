/*
 * Relays each Boolean tooltip-visibility change into the owner's data channel under
 * HighPriorityTooltipVisibilityChannel, unboxing the value and then boxing it again for the
 * channel.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.dataChannel.HighPriorityTooltipVisibilityChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class HighPriorityTooltipObserver<T> implements Observer {
    public final LiveIconSlotComponent owner;

    public HighPriorityTooltipObserver(LiveIconSlotComponent liveIconSlotComponent) {
        this.owner = liveIconSlotComponent;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The observed value must be a non-null Boolean, because a null would fail when unboxed.
        boolean visible = ((Boolean) obj).booleanValue();
        DataChannel dataChannel = this.owner.dataChannel;
        if (dataChannel == null) {
            dataChannel = null;
        }
        // The owner's dataChannel is read on every change rather than at construction, so a
        // channel assigned later is the one used.
        dataChannel.k00(HighPriorityTooltipVisibilityChannel.class, Boolean.valueOf(visible));
    }
}
