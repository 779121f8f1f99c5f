/*
 * Forwards a result code to the broadcast view's preview session, substituting -1 when the view's
 * cameraClosed flag is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.sdk.chatroom.ui.TTLiveBroadcastView;

public final class BroadcastResultListener implements BroadcastCallback {
    public final TTLiveBroadcastView broadcastView;

    public BroadcastResultListener(TTLiveBroadcastView tTLiveBroadcastView) {
        this.broadcastView = tTLiveBroadcastView;
    }

    @Override
    public final void onResult(int i) {
        // The flag is read on each call, so a result arriving after close reports -1 whatever i
        // was. With no session, the result is dropped in both branches.
        if (this.broadcastView.cameraClosed) {
            PreviewSession previewSession = this.broadcastView.previewSession;
            if (previewSession != null) {
                previewSession.onResult(-1);
                return;
            }
            return;
        }
        PreviewSession previewSession2 = this.broadcastView.previewSession;
        if (previewSession2 != null) {
            previewSession2.onResult(i);
        }
    }
}
