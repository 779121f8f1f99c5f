/*
 * Performs a deferred resume of an audience-interaction fragment at most once, using the
 * fragment's resumeRunnable field as the pending marker. A run only acts while that field is
 * non-null, so a repeated run, or a run after the field was cleared, is a no-op.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

/**
 * Runnable used by AbsAudienceInteractionFragment's resume action.
 * When run while still pending, unregisters itself and calls doResume().
 */
public final class AudienceInteractionResumeRunnable implements Runnable {
    public final AbsAudienceInteractionFragment fragment;

    public AudienceInteractionResumeRunnable(AbsAudienceInteractionFragment absAudienceInteractionFragment) {
        this.fragment = absAudienceInteractionFragment;
    }

    @Override
    public final void run() {
        AbsAudienceInteractionFragment absAudienceInteractionFragment = this.fragment;
        TraceSection.begin("AbsAudienceInteractionFragment@61ad.actionResume$1L");
        Runnable runnable = absAudienceInteractionFragment.resumeRunnable;
        if (runnable != null) {
            // The handler callback is removed and the field cleared before doResume(), so doResume
            // observes no resume pending and the queued runnable cannot fire again through the
            // handler.
            absAudienceInteractionFragment.handler.removeCallbacks(runnable);
            absAudienceInteractionFragment.resumeRunnable = null;
            absAudienceInteractionFragment.doResume();
        }
        TraceSection.end("AbsAudienceInteractionFragment@61ad.actionResume$1L");
    }
}
