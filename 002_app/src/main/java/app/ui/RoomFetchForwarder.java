/*
 * Relays a room fetch outcome to the controller's pendingCallback, if one is set. It then records
 * the outcome in fetchState, 1 for success and 2 for error, and clears pendingCallback so a second
 * result reaches no one.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

/**
 * Forwards fetch callbacks from RoomFetchTask to the EnterRoomApiCallback's pending callback.
 */
public final class RoomFetchForwarder implements RoomFetchCallback {
    public final EnterRoomApiCallback controller;

    public RoomFetchForwarder(EnterRoomApiCallback controller) {
        this.controller = controller;
    }

    @Override
    public final void onError(int errorCode, String message) {
        RoomFetchCallback callback = controller.pendingCallback;
        if (callback != null) {
            callback.onError(errorCode, message);
        }
        // The state is set after notifying, so the callback still sees the previous fetchState.
        controller.fetchState = 2;
        controller.pendingCallback = null;
    }

    @Override
    public final void onSuccess(Room room) {
        RoomFetchCallback callback = controller.pendingCallback;
        if (callback != null) {
            callback.onSuccess(room);
        }
        controller.fetchState = 1;
        controller.pendingCallback = null;
    }
}
