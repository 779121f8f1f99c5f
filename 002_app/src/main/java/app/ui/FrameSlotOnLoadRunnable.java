/*
 * Sets up a FrameSlotWidget's bottom pop slot controller with the LAST priority policy when run.
 * If the widget has no context, it only logs an error.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.slot.FrameSlotController;
import com.bytedance.android.live.slot.FrameSlotWidget;

public final class FrameSlotOnLoadRunnable implements Runnable {

    public final FrameSlotWidget widget;


    public FrameSlotOnLoadRunnable(FrameSlotWidget frameSlotWidget) {
        widget = frameSlotWidget;
    }

    @Override
    public final void run() {
        final Context mContext = widget.getContext();
        if (mContext == null)
        {
            ErrorLogger5.log(widget.getContext(), "FrameSlotWidget");

            return;
        }
        widget.slotController = new FrameSlotController(mContext, widget, SlotPriorityPolicy.LAST);
        widget.slotController.attach(widget);
        widget.slotController.setupSlot(SlotType2.SLOT_LIVE_BOTTOM_POP);

        // The controller is added to the lifecycle only after attach and setupSlot have run.
        widget.getLifecycle().addObserver(widget.slotController);
    }
}
