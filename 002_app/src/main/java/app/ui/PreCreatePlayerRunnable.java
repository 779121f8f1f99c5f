/*
 * Runnable that broadcasts the pre-create live player event class on the fragment's data channel,
 * inside a trace section. Only the event class is sent, with no payload, so subscribers to that
 * class on the channel get a bare notification.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.dataChannel.PreCreateLivePlayerEvent;

public final class PreCreatePlayerRunnable implements Runnable {
    public final AbsAudienceInteractionFragment fragment;

    public PreCreatePlayerRunnable(AbsAudienceInteractionFragment absAudienceInteractionFragment) {
        this.fragment = absAudienceInteractionFragment;
    }

    @Override
    public final void run() {
        AbsAudienceInteractionFragment absAudienceInteractionFragment = this.fragment;
        TraceLogger.beginSection("AbsAudienceInteractionFragment@61ad.preCreatePlayer$1L");
        absAudienceInteractionFragment.dataChannel.broadcast(PreCreateLivePlayerEvent.class);
        TraceLogger.endSection("AbsAudienceInteractionFragment@61ad.preCreatePlayer$1L");
    }
}
