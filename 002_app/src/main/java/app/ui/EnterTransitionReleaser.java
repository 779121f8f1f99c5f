/*
 * Runnable that either hands fragment work to the list view's next animation frame or updates the
 * chat performance logger's waiting flag, chosen by the delayed-transition config. The work is
 * wrapped in trace begin and end markers, and throwables the exception filter judges ignorable are
 * swallowed.
 */
package app.ui;

import Y.ARunnableS133S0100000_37_I1;

import android.view.View;

import com.ss.android.ugc.aweme.im.common.experiment.IMSafDelayedTransitionParam;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.singleactivity.ChatRootFragment;
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatPerfLogger;

/**
 * Releases the delayed enter transition on pre-draw after the list skeleton.
 */
public final class EnterTransitionReleaser implements Runnable {
    public final View skeletonView;
    public final View listView;
    public final ChatRootFragment fragment;

    @Override
    public final void run() {
        TraceLogger.begin("ChatRootFragment@2e5a.releaseEnterTransitionAfterListSkeleton$$inlined$doOnPreDraw$1");

        boolean z2;
        try {
            // When delayed transitions are enabled and set to release after the next frame, the
            // fragment task is posted to the list view's next animation frame rather than run now.
            if (IMSafDelayedTransitionConfig.isSafDelayedTransitionEnabled() && ((IMSafDelayedTransitionParam) IMSafDelayedTransitionConfig.paramLazy.getValue()).releaseAfterNextFrame) {
                this.listView.postOnAnimation(new ARunnableS133S0100000_37_I1(this.fragment, 156));
            } else {
                ChatRootFragment chatFragment = this.fragment;
                z2 = SafDelayedAnimUtils.isSlideAnimation(chatFragment);
                IIMChatPerfLogger logger = PerfLoggerProvider.get();
                if (logger != null) {
                    // Waiting stays true only if it was already true and the fragment is not using
                    // a slide animation; a slide animation clears it.
                    logger.setWaiting(logger.isWaiting() && !z2);
                }
            }

        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }

        // The end marker runs only when no throwable escapes, since a rethrown one leaves before
        // reaching it.
        TraceLogger.end("ChatRootFragment@2e5a.releaseEnterTransitionAfterListSkeleton$$inlined$doOnPreDraw$1");
    }

    public EnterTransitionReleaser(View view, View listView, ChatRootFragment chatFragment) {
        this.skeletonView = view;
        this.listView = listView;
        this.fragment = chatFragment;
    }
}
