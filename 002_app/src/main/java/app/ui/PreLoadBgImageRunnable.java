/*
 * Runnable that broadcasts the preload live background image event class on the fragment's data
 * channel, inside a trace section. Only the event class is sent, with no payload, so subscribers
 * to that class on the channel get a bare notification.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.dataChannel.PreLoadLiveBGImageEvent;

public final class PreLoadBgImageRunnable implements Runnable {
    public final AbsAudienceInteractionFragment fragment;

    public PreLoadBgImageRunnable(AbsAudienceInteractionFragment absAudienceInteractionFragment) {
        this.fragment = absAudienceInteractionFragment;
    }

    @Override
    public final void run() {
        AbsAudienceInteractionFragment absAudienceInteractionFragment = this.fragment;
        TraceLogger.beginSection("AbsAudienceInteractionFragment@61ad.preCreatePlayer$2L");
        absAudienceInteractionFragment.dataChannel.broadcast(PreLoadLiveBGImageEvent.class);
        TraceLogger.endSection("AbsAudienceInteractionFragment@61ad.preCreatePlayer$2L");
    }
}
