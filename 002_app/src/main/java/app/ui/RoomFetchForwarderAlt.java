/*
 * Passes each fetch result on to EnterRoomApiCallback.pendingCallback when one is set. It then
 * marks fetchState as 1 after success or 2 after error and sets pendingCallback to null.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

/**
 * Alternate forwarder implementation.
 */
public final class RoomFetchForwarderAlt implements RoomFetchCallback {
    public final EnterRoomApiCallback controller;

    public RoomFetchForwarderAlt(EnterRoomApiCallback controller) {
        this.controller = controller;
    }

    @Override
    public final void onError(int errorCode, String message) {
        // Read into a local so that the null check and the call use the same reference.
        RoomFetchCallback callback = controller.pendingCallback;
        if (callback != null) {
            callback.onError(errorCode, message);
        }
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
