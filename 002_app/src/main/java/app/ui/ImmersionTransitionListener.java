/*
 * Transition callback that TransitionSetupAction attaches to the explore-card controller. On
 * prepare it records the router start. On begin it re-applies the fragment's saved status bar
 * color and dark-font setting when edge-to-edge is not active. On end it clears the shared pending
 * data, marks the view model's enter animation finished and not running, then records the
 * transition cost and asks PerfTransitionMonitor to report.
 */
package app.ui;

import com.bytedance.immersionbar.ImmersionBar;
import com.bytedance.tux.system.TuxImmersionBar;
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragment;

public final class ImmersionTransitionListener implements TransitionCallback {

    public final PostModeDetailRootFragment fragment;

    public ImmersionTransitionListener(PostModeDetailRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTransitionBegin() {
        EnterTracker.markBegin();

        if (!PostModeDetailRootFragment.isEdgeToEdgeActive()) {
            PostModeDetailRootFragment fragment0 = this.fragment;
            HostActivity activity = fragment0.getActivity();
            // With no activity or no saved color, the status bar is left untouched.
            if (activity != null) {
                Integer num = fragment0.statusBarColor;
                if (num != null) {
                    int startColor = num.intValue();
                    ImmersionBar immersionBar = ImmersionBar.LJIIZILJ(activity);
                    TuxImmersionBar tuxBar = new TuxImmersionBar(activity, immersionBar);
                    tuxBar.LJFF(startColor);
                    immersionBar.LJIIIIZZ(fragment0.statusBarDarkFont);
                    tuxBar.LIZLLL();
                }
            }
        }
    }

    @Override
    public final void onTransitionPrepare() {
        PerfTransitionMonitor.markRouterStart();
    }

    @Override
    public final void onTransitionEnd() {
        SharedPendingState.pendingData.setValue(null);

        this.fragment.getViewModel().enterAnimFinished = true;

        this.fragment.getViewModel().enterAnimFinishedData.setValue(true);

        this.fragment.getViewModel().enterAnimRunningData.setValue(false);

        PerfTransitionMonitor monitor = PerfTransitionMonitor.INSTANCE;
        // The cost is stored only while still null, so a repeated end keeps the first measured
        // value; report sends nothing until the first-image time is also set.
        if (PerfTransitionMonitor.transitionCostTime == null) {
            PerfTransitionMonitor.transitionCostTime = System.currentTimeMillis() - PerfTransitionMonitor.startTime;
        }
        monitor.report();
    }

    @Override
    public final void onTransitionExit() {
        EnterTracker.markExit();
    }
}
