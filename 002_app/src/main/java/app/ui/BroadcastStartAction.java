/*
 * Confirmation action that pauses the broadcast stream and then runs the fragment's live-stop
 * handling.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment;

public final class BroadcastStartAction implements Action4 {

    @Override
    public final void onConfirm() {
        // The pause runs before onLiveStop, so the stream is already halted when stop handling
        // begins.
        fragment.pauseStream(true);
        fragment.onLiveStop();
    }

    public final LiveBroadcastFragment fragment;

    public BroadcastStartAction(LiveBroadcastFragment fragment) {
        this.fragment = fragment;
    }
}
