/*
 * Performs a deferred pause of an audience-interaction fragment at most once, using the fragment's
 * pauseRunnable field as the pending marker. A run only acts while that field is non-null, so a
 * second run, or a run after the field was cleared elsewhere, does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

/**
 * Runnable used by AbsAudienceInteractionFragment's pause action.
 * When run while still pending, unregisters itself and calls doPause(false).
 */
public final class AudienceInteractionPauseRunnable implements Runnable {
    public final AbsAudienceInteractionFragment fragment;

    public AudienceInteractionPauseRunnable(AbsAudienceInteractionFragment absAudienceInteractionFragment) {
        this.fragment = absAudienceInteractionFragment;
    }

    @Override
    public final void run() {
        AbsAudienceInteractionFragment absAudienceInteractionFragment = this.fragment;
        TraceSection.begin("AbsAudienceInteractionFragment@61ad.actionPause$1L");
        Runnable runnable = absAudienceInteractionFragment.pauseRunnable;
        if (runnable != null) {
            // The registered runnable is taken off the handler and the field is nulled before
            // doPause(false), so doPause sees no pause pending and the handler no longer holds
            // that runnable.
            absAudienceInteractionFragment.handler.removeCallbacks(runnable);
            absAudienceInteractionFragment.pauseRunnable = null;
            absAudienceInteractionFragment.doPause(false);
        }
        TraceSection.end("AbsAudienceInteractionFragment@61ad.actionPause$1L");
    }
}
