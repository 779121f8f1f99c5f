/*
 * Paid series slot widget for the anchor's bottom pop area. It forwards slot data, model binding,
 * message types, incoming messages, the prepare decision and destroy to one PaidSeriesDelegate
 * built with false, and keeps only the slot key and type itself.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

import com.bytedance.android.live.slot.AbsSlotWidget;
import com.bytedance.android.live.slot.IFrameSlot;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.List;
import java.util.Map;

public final class PaidSeriesWidget extends AbsSlotWidget {

    /**
     * The delegate is created with the widget and is never replaced, so every call reaches the
     * same instance.
     */
    public final PaidSeriesDelegate delegate = new PaidSeriesDelegate(false);

    @Override
    public final String getSlotKey() {
        return "live_paid_series";
    }

    @Override
    public final Object getSlotData() {
        return this.delegate.dataBuilder();
    }

    @Override
    public final void bindModel(ViewModel model, SlotHost slotHost) {
        // The model is cast to IFrameSlot.SlotViewModel, so any other ViewModel type fails with a
        // ClassCastException.
        this.delegate.bindModel((IFrameSlot.SlotViewModel) model, slotHost);
    }

    @Override
    public final Enum getSlotType() {
        return LiveSlotType.SLOT_LIVE_BOTTOM_POP_L2_ANCHOR;
    }

    @Override
    public final List<Integer> getMessageType() {
        return this.delegate.getMessageType();
    }

    @Override
    public final void onDestroy() {
        this.delegate.onDestroy();
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        this.delegate.onMessage(iMessage);
    }

    @Override
    public final void prepareToShow(Map map, BooleanSink booleanSink) {
        // The delegate alone decides whether and when the sink is told to show.
        this.delegate.prepareToShow(map, booleanSink);
    }
}
