/*
 * Carries a LiveRoomFragment reference as a LiveRoomListener and overrides no listener method
 * itself.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveRoomFragment;

public final class LiveRoomCallback implements LiveRoomListener {
    public final LiveRoomFragment fragment;

    public LiveRoomCallback(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }
}
