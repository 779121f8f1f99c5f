/*
 * Behaves like LivePlayBackPressHandler: a back press closes the room through handleUserClose with
 * a CloseRoomEvent of 8 and is always consumed.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public final class LivePlayBackPressListener implements LiveRoomCallbacks {
    public final LivePlayFragment fragment;

    public LivePlayBackPressListener(LivePlayFragment livePlayFragment) {
        this.fragment = livePlayFragment;
    }

    @Override
    public final boolean onBackPressed() {
        this.fragment.handleUserClose(new CloseRoomEvent(8));
        return true;
    }
}
