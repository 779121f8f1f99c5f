/*
 * Turns a back press in the live room into a user close with a CloseRoomEvent of 8.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public final class LivePlayBackPressHandler implements LiveRoomCallbacks {
    public final LivePlayFragment fragment;

    public LivePlayBackPressHandler(LivePlayFragment livePlayFragment) {
        this.fragment = livePlayFragment;
    }

    @Override
    public final boolean onBackPressed() {
        this.fragment.handleUserClose(new CloseRoomEvent(8));
        // Returning true consumes the back press.
        return true;
    }
}
