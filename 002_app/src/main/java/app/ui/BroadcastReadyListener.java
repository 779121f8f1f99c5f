/*
 * Sets the TTLiveBroadcastView's cameraReady flag to true when onCameraReady fires; nothing here
 * resets it.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.sdk.chatroom.ui.TTLiveBroadcastView;

public final class BroadcastReadyListener implements BroadcastListener {
    public final TTLiveBroadcastView view;

    public BroadcastReadyListener(TTLiveBroadcastView tTLiveBroadcastView) {
        this.view = tTLiveBroadcastView;
    }

    @Override
    public final void onCameraReady() {
        this.view.cameraReady = true;
    }
}
