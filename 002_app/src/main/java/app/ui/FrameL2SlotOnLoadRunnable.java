/*
 * Sets up the L2 bottom pop slot of a FrameL2SlotWidget when run. It builds a FrameSlotController,
 * picks the audience or anchor slot, and wires the widget to its data channel and to keyboard
 * events. A missing context aborts with an error log before anything is created. The controller is
 * stored on the widget before any observer is registered, and it is added as a lifecycle observer
 * last.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.pincard.event.LivePinCardVisibilityChannel;
import com.bytedance.android.live.slot.FrameL2SlotWidget;
import com.bytedance.android.live.slot.FrameSlotController;
import com.bytedance.android.livesdk.dataChannel.CustomizedPerksCardVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.HighPrioritySlotVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.HighPriorityTooltipVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.LiveSeiUpdateChannel;
import com.bytedance.android.livesdk.dataChannel.SubGoalCardVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveAudienceStatusChannel;
import com.bytedance.android.livesdk.event.PartnershipPromoteGameCardShowChannel;
import com.bytedance.android.livesdkapi.depend.event.LiveGoalPinCardVisibilityChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FrameL2SlotOnLoadRunnable implements Runnable {

    public final FrameL2SlotWidget widget;

    public FrameL2SlotOnLoadRunnable(FrameL2SlotWidget frameL2SlotWidget) {
        widget = frameL2SlotWidget;
    }

    @Override
    public final void run() {
        TraceLogger.begin("FrameL2SlotWidget@e096.onLoad$1L");

        final Context context = widget.getContext();
        // Without a context no controller is built, so widget.slotController keeps whatever value
        // it had; the trace is still closed before returning.
        if (context == null) {
            ErrorLogger5.log(widget.getContext(), "FrameL2SlotWidget");
            TraceLogger.end("FrameL2SlotWidget@e096.onLoad$1L");
            return;
        }
        widget.slotController = new FrameSlotController(context, widget, SlotPriorityPolicy.LAST);
        widget.slotController.attach(widget);

        // ViewUtils4.isAudience on the data channel decides the role, and every non-audience case
        // gets the anchor slot.
        if (ViewUtils4.isAudience(widget.dataChannel)) {
            widget.slotController.setupSlot(SlotType2.SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE);
        } else {
            widget.slotController.setupSlot(SlotType2.SLOT_LIVE_BOTTOM_POP_L2_ANCHOR);


        }
        final DataChannel dataChannel = widget.dataChannel;

        dataChannel.listen(widget, SubOnlyLiveAudienceStatusChannel.class, new SubOnlyAudienceStatusObserver(widget));
        // These five visibility channels all report to onVisibilityResult, so the widget responds
        // the same way whichever card changed.
        dataChannel.observe(widget, CustomizedPerksCardVisibilityChannel.class, (Function1<Boolean, Unit>) visible -> widget.onVisibilityResult(visible));
        dataChannel.observe(widget, SubGoalCardVisibilityChannel.class, (Function1<Boolean, Unit>) visible -> widget.onVisibilityResult(visible));
        dataChannel.observe(widget, LiveGoalPinCardVisibilityChannel.class, (Function1<Boolean, Unit>) visible -> widget.onVisibilityResult(visible));
        dataChannel.observe(widget, HighPrioritySlotVisibilityChannel.class, (Function1<Boolean, Unit>) visible -> widget.onVisibilityResult(visible));
        dataChannel.observe(widget, HighPriorityTooltipVisibilityChannel.class, (Function1<Boolean, Unit>) visible -> widget.onVisibilityResult(visible));

        // Pin card visibility, SEI updates, promote game card display and subscription status use
        // their own observer classes, each given the widget.
        dataChannel.observe(widget, LivePinCardVisibilityChannel.class, new PinCardVisibilityObserver(widget));


        dataChannel.observe(widget, LiveSeiUpdateChannel.class, new SeiUpdateObserver(widget));



        widget.dataChannel.observe(widget, PartnershipPromoteGameCardShowChannel.class, new PromoteGameCardShowObserver(widget));

        // The subscription handle is stored on the widget and replaces any earlier one in that
        // field.
        widget.disposable = (Disposable3) EventBus7.getInstance().register(KeyboardStatusEvent.class).subscribe(new KeyboardStatusObserver(widget));

        // The controller is registered with the widget's lifecycle only after setup, so lifecycle
        // callbacks reach a controller that is already attached and has its slot.
        widget.getLifecycle().addObserver(widget.slotController);

        TraceLogger.end("FrameL2SlotWidget@e096.onLoad$1L");
    }
}
