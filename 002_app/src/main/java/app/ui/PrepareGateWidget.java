/*
 * Frame slot widget base whose prepare step asks the subclass's shouldShow and reports the answer
 * to the sink, unless the widget was built to skip it. It also holds a parent group host and a
 * lane context, and drops the host on destroy.
 */
package app.ui;

import com.bytedance.android.live.slot.AbsSlotWidget;
import com.bytedance.android.live.slot.IFrameSlot;

import java.util.Map;

public abstract class PrepareGateWidget extends AbsSlotWidget<IFrameSlot, IFrameSlot.SlotViewModel, LiveSlotType> {

    public final boolean skipPrepare;
    public SlotGroupHost host;
    public LaneContext laneContext;

    public PrepareGateWidget(boolean z) {
        this.skipPrepare = z;
    }

    public abstract boolean shouldShow(Map<String, Object> map);

    @Override
    public void onDestroy() {
        // Clearing host releases the parent group. Subclasses that override onDestroy keep the
        // reference unless they call super.
        this.host = null;
    }

    @Override
    public final void prepareToShow(Map<String, Object> map, BooleanSink booleanSink) {
        // When skipPrepare is true the sink is never called, so the caller gets no answer from
        // this widget.
        if (!this.skipPrepare) {
            booleanSink.accept(shouldShow(map));
        }
    }
}
