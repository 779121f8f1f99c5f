package app.ui;

import com.bytedance.android.live.slot.IFrameSlot;

/**
 * Receives slot position and view model changes from a frame slot.
 */
public interface FrameSlotCallback {

    void onSlotPositionChanged(SlotPriorityPolicy type);

    void onSlotViewModelChanged(IndexedItem indexedTaskModel, IFrameSlot.SlotViewModel callback);
}
