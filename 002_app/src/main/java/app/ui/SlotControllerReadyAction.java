/*
 * Marks a frame slot controller ready the first time it runs and lets each queued frame slot
 * widget show by setting its view model's canShow to true. Later calls do nothing because the
 * ready flag is already set.
 */
package app.ui;

import com.bytedance.android.live.slot.AbsSlotWidget;
import com.bytedance.android.live.slot.FrameSlotController;
import com.bytedance.android.live.slot.IFrameSlot;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

import kotlin.jvm.functions.Function1;

public final class SlotControllerReadyAction implements Function1 {
    public final FrameSlotController controller;

    public SlotControllerReadyAction(FrameSlotController frameSlotController) {
        this.controller = frameSlotController;
    }

    @Override
    public final Object invoke(Object o) {
        FrameSlotController frameSlotController = this.controller;
        if (!frameSlotController.isReady) {
            // The flag is set before the queue is walked, so the walk happens once per controller.
            frameSlotController.isReady = true;
            Queue<IndexedItem> queue = frameSlotController.slotQueue;
            if (queue != null) {
                // The cast requires the queue to be a PriorityBlockingQueue. Its iterator visits
                // items in no particular order, which does not matter here because every matching
                // item gets the same update.
                for (IndexedItem indexedItem : (PriorityBlockingQueue<IndexedItem>) queue) {
                    ScoredItem scoredItem = indexedItem.scoredItem;
                    // Skips items that are not slot widgets, as well as those whose slot is not a
                    // frame slot.
                    if ((scoredItem instanceof AbsSlotWidget) && (scoredItem.getSlot() instanceof IFrameSlot)) {
                        IFrameSlot.SlotViewModel slotViewModel = (IFrameSlot.SlotViewModel) ((AbsSlotWidget) scoredItem).viewModel;
                        // A widget with no view model yet is skipped and is not revisited by this
                        // action.
                        if (slotViewModel != null) {
                            slotViewModel.canShow.setValue(Boolean.TRUE);
                        }
                    }
                }
            }
        }
        // Returns null rather than Unit.
        return null;
    }
}
