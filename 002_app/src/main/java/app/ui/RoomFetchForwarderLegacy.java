/*
 * Hands each fetch result to the RoomFetchTracker's pendingCallback if one is present. It then
 * records fetchState as 1 for success or 2 for error and drops the callback so it cannot fire
 * again.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

/**
 * Another forwarder of fetch results to the RoomFetchTracker's pending callback.
 */
public final class RoomFetchForwarderLegacy implements RoomFetchCallback {
    public final RoomFetchTracker tracker;

    public RoomFetchForwarderLegacy(RoomFetchTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onSuccess(Room room) {
        // A null pendingCallback is skipped, but the state update and the clearing still happen.
        RoomFetchCallback callback = tracker.pendingCallback;
        if (callback != null) {
            callback.onSuccess(room);
        }
        tracker.fetchState = 1;
        tracker.pendingCallback = null;
    }

    @Override
    public final void onError(int errorCode, String message) {
        RoomFetchCallback callback = tracker.pendingCallback;
        if (callback != null) {
            callback.onError(errorCode, message);
        }
        tracker.fetchState = 2;
        tracker.pendingCallback = null;
    }
}
