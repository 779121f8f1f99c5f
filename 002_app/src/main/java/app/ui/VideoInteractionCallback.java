/*
 * Adapts the start-live callback to the video broadcast fragment by calling its
 * onCountDownFinished when onStartLive fires.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.video.VideoBroadcastInteractionFragment;

public final class VideoInteractionCallback implements StartLiveCallback {
    public final VideoBroadcastInteractionFragment fragment;

    public VideoInteractionCallback(VideoBroadcastInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStartLive() {
        fragment.onCountDownFinished();
    }
}
