package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

/**
 * Callback for room fetch results.
 */
public interface RoomFetchCallback {
    /**
     * Called when room fetch succeeds.
     */
    void onSuccess(Room room);

    /**
     * Called when room fetch fails.
     */
    void onError(int code, String message);
}
