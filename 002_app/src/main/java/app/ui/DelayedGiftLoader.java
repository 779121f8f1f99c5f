/*
 * Runnable that makes the held audience interaction fragment load its gifts when run.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

public final class DelayedGiftLoader implements Runnable {
    public final AbsAudienceInteractionFragment fragment;

    public DelayedGiftLoader(AbsAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AbsAudienceInteractionFragment fragment = this.fragment;
        // Begin and end use the same label, so the trace pairs them around loadGift.
        TraceLogger.begin("AbsAudienceInteractionFragment@61ad.delayLoadGift$2L");
        fragment.loadGift();
        TraceLogger.end("AbsAudienceInteractionFragment@61ad.delayLoadGift$2L");
    }
}
