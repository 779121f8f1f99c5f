/*
 * Consumer that runs when widget loading completes and ignores the emitted item. Inside one trace
 * section, it finishes the fragment's widget loading with the captured time, then starts the
 * message manager, in that order.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

public final class FragmentLoadCompleteConsumer implements Consumer2 {
    public final AbsAudienceInteractionFragment fragment;
    public final long timeMillis;
    public final IMessageManager messageManager;

    public FragmentLoadCompleteConsumer(AbsAudienceInteractionFragment fragment, long timeMillis, IMessageManager messageManager) {
        this.fragment = fragment;
        this.timeMillis = timeMillis;
        this.messageManager = messageManager;
    }

    @Override
    public final void accept(Object obj) {
        AbsAudienceInteractionFragment fragment = this.fragment;
        // The time is the value captured when this consumer was built, not the time at which
        // accept runs, so the fragment receives the original timestamp.
        long j = this.timeMillis;
        IMessageManager iMessageManager = this.messageManager;

        TraceLogger.beginSection("AbsAudienceInteractionFragment@61ad.continueAfterWidgetLoaded$2L");
        fragment.finishWidgetLoading(j, true);
        iMessageManager.startMessage();
        TraceLogger.endSection("AbsAudienceInteractionFragment@61ad.continueAfterWidgetLoaded$2L");
    }
}
