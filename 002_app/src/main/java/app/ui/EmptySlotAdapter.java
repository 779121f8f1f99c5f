/*
 * Slot host for a frame slot controller that does nothing. It reports no icon, the default style,
 * not interactive and invisible, accepts no item, and ignores bind, release and visibility
 * changes. Only its context and lifecycle owner come from the controller.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.broadcast.model.GoLiveECIconInfo;
import com.bytedance.android.live.slot.FrameSlotController;
import com.bytedance.android.live.slot.IIconSlot;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class EmptySlotAdapter implements SlotHost {
    public final FrameSlotController controller;

    @Override
    public GoLiveECIconInfo getIconInfo() {
        // Callers must handle a null icon info.
        return null;
    }

    @Override
    public IconStyle getIconStyle() {
        return IconStyle.DEFAULT;
    }

    @Override
    public boolean isInteractive() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void release() {
    }

    @Override
    public void setVisible(Boolean bool) {
    }

    public EmptySlotAdapter(FrameSlotController frameSlotController) {
        this.controller = frameSlotController;
    }

    @Override
    public boolean accepts(ScoredItem<IIconSlot, IIconSlot.SlotViewModel, SlotType> scoredItem, IIconSlot.SlotViewModel slotViewModel) {
        // Rejects every item, so nothing is ever placed through this host.
        return false;
    }

    @Override
    public void bind(String namespace, String slotId, SlotListener listener) {
    }

    @Override
    public Context getContext() {
        // Uses the host context unless SlotGate is disabled or the device is blocked. In either of
        // those cases it falls back to the controller's own context.
        if (!SlotGate.disabled && !DeviceGate.isBlocked()) {
            return this.controller.hostContext;
        }
        return this.controller.context;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        FrameSlotController frameSlotController = this.controller;
        DataChannel dataChannel = frameSlotController.dataChannel;
        // The data channel's lifecycle owner is preferred. Without a channel, the owner is derived
        // from the controller's context through FragmentUtils4.
        if (dataChannel != null) {
            return dataChannel.lifecycleOwner;
        }
        return FragmentUtils4.fromContext(frameSlotController.context, false);
    }
}
