/*
 * IM listener for the direct play-runtime router. It identifies itself with a fixed business tag
 * and the SYNC listener type, and posts a snapshot task carrying the router for each snapshot sync
 * message.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import webcast.im.PlaySnapshotSyncMessage;

public final class PlayRuntimeImListener implements OnIMMessageListener {

    public final PlayRuntimeImRouter router;

    public PlayRuntimeImListener(PlayRuntimeImRouter router) {
        this.router = router;
    }

    @Override
    public final String messageListenerBizTag() {
        return "play-runtime-im-router";
    }

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public final void onMessage(IMessage message) {
        // Null messages and messages of any other type are ignored.
        if (message == null) {
            return;
        }
        if (message instanceof PlaySnapshotSyncMessage) {
            FeatureRegistry.post(new PlaySnapshotTask(router, message));
        }
    }
}
