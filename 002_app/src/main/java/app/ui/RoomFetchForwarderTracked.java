/*
 * Delivers a fetch result to the tracker's pendingCallback when set. It then stores the outcome in
 * fetchState, 1 on success and 2 on error, and nulls pendingCallback so later results are not
 * delivered.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

/**
 * Forwards fetch results to the RoomFetchTracker's pending callback.
 */
public final class RoomFetchForwarderTracked implements RoomFetchCallback {
    public final RoomFetchTracker tracker;

    public RoomFetchForwarderTracked(RoomFetchTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onSuccess(Room room) {
        RoomFetchCallback callback = tracker.pendingCallback;
        if (callback != null) {
            callback.onSuccess(room);
        }
        tracker.fetchState = 1;
        tracker.pendingCallback = null;
    }

    @Override
    public final void onError(int errorCode, String message) {
        // The error reaches the callback before fetchState changes, so the callback sees the
        // earlier state.
        RoomFetchCallback callback = tracker.pendingCallback;
        if (callback != null) {
            callback.onError(errorCode, message);
        }
        tracker.fetchState = 2;
        tracker.pendingCallback = null;
    }
}
