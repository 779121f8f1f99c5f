/*
 * Abstract base that fixes the slot widget type to frame slots, their view model and SlotType2,
 * and adds nothing else.
 */
package app.ui;

import com.bytedance.android.live.slot.AbsSlotWidget;
import com.bytedance.android.live.slot.IFrameSlot;

public abstract class FrameSlotWidget2 extends AbsSlotWidget<IFrameSlot, IFrameSlot.SlotViewModel, SlotType2> {
}
