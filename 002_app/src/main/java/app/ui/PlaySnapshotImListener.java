/*
 * Listener bound to a PlayRuntimeSeiImRouter that accepts only PlaySnapshotSyncMessage instances.
 * It posts each one, with the router, as a PlaySnapshotSyncTask to MainThreadExecutor3.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import webcast.im.PlaySnapshotSyncMessage;

public final class PlaySnapshotImListener implements OnIMMessageListener {
    public final PlayRuntimeSeiImRouter owner;

    public PlaySnapshotImListener(PlayRuntimeSeiImRouter ownerValue) {
        this.owner = ownerValue;
    }

    @Override
    public String messageListenerBizTag() {
        return "play-runtime-sei-im-router";
    }

    @Override
    public IMListenerType messageListenerType() {
        // Reports the SYNC listener type, like both executor listeners.
        return IMListenerType.SYNC;
    }

    @Override
    public void onMessage(IMessage imMessage) {
        // Null and non-snapshot messages are dropped without logging.
        if (imMessage != null) {
            if (imMessage instanceof PlaySnapshotSyncMessage) {
                MainThreadExecutor3.post(new PlaySnapshotSyncTask(this.owner, imMessage));
            }
        }
    }

}
