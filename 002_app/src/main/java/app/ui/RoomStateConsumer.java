/*
 * Reacts to an integer state for one key by updating the shared room hide manager, and only when
 * that key is in hiddenKeys. State 1 adds the key to pendingShow and refreshes. Any other value,
 * including null, removes the key. If no keys are active, it then schedules the remove task 100 ms
 * later; otherwise it cancels that task and refreshes at once.
 */
package app.ui;

import java.util.function.Consumer;

public final class RoomStateConsumer<T> implements Consumer {
    public final Object target;

    public RoomStateConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        Integer num2 = (Integer) obj;
        Object key = this.target;
        // Only the value 1 counts as set; null and every other value count as 0.
        int i2 = (num2 != null && num2.intValue() == 1) ? 1 : 0;
        if (RoomHideManager.hiddenKeys.contains(key)) {
            if (i2 == 0) {
                RoomHideManager.pendingShow.remove(key);
                // With no active keys, removal is delayed by 100 ms and marked as scheduled. Any
                // earlier pending post of the task is cancelled first, so only one is ever queued.
                if (RoomHideManager.activeKeys.isEmpty()) {
                    RoomHideManager.handler.removeCallbacks(RoomHideManager.removeTask);
                    RoomHideManager.scheduled = true;
                    ViewUtils.postDelayed(100L, RoomHideManager.handler, RoomHideManager.removeTask);
                    return;
                }
                RoomHideManager.handler.removeCallbacks(RoomHideManager.removeTask);
                RoomHideManager.scheduled = false;
                RoomHideManager.refresh();
                return;
            }
            RoomHideManager.handler.removeCallbacks(RoomHideManager.removeTask);
            // A pending delayed removal is cancelled and its refresh is run now, before the key is
            // added and the manager refreshes again.
            if (RoomHideManager.scheduled) {
                RoomHideManager.scheduled = false;
                RoomHideManager.refresh();
            }
            RoomHideManager.pendingShow.add(key);
            RoomHideManager.refresh();
        }
    }
}
