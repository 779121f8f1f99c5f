/*
 * Transition callback with the same hooks and effects as ViewModelTransitionListener;
 * TransitionSetupAction attaches it to the float and scale cover controller. On end it clears the
 * pending data and marks the enter animation finished, without reporting any timing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragment;

public final class ViewModelTransitionListenerCopy implements TransitionCallback {

    public final PostModeDetailRootFragment fragment;

    public ViewModelTransitionListenerCopy(PostModeDetailRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTransitionBegin() {
        EnterTracker.markBegin();
    }

    @Override
    public final void onTransitionPrepare() {
        // The router start lives in a shared static field, so only the first prepare from any
        // listener is kept until the next report.
        PerfTransitionMonitor.markRouterStart();
    }

    @Override
    public final void onTransitionEnd() {
        SharedPendingState.pendingData.setValue(null);

        this.fragment.getViewModel().enterAnimFinished = true;

        this.fragment.getViewModel().enterAnimFinishedData.setValue(true);

        this.fragment.getViewModel().enterAnimRunningData.setValue(false);
    }

    @Override
    public final void onTransitionExit() {
        EnterTracker.markExit();
    }
}
