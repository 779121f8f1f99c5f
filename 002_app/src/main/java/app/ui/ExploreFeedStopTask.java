/*
 * Stop-time task for an explore feed fragment. It sets ExploreFeedListViewModel.enterSource from
 * the fragment's unwrapped activity and the currently tracked activity, and ends the explore
 * session in some of those cases. It then clears the fragment's pending state, detaches it from
 * the shared LiveData, and dispatches and flushes ON_STOP through LifecycleTracker.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.explore.et.ExploreSessionTracker;
import com.ss.android.ugc.aweme.explore.ui.container.BaseExploreFeedFragment;
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel;

public final class ExploreFeedStopTask implements Runnable {
    public final BaseExploreFeedFragment fragment;
    public final boolean keepSession;

    public ExploreFeedStopTask(BaseExploreFeedFragment fragment, boolean keepSession) {
        this.fragment = fragment;
        this.keepSession = keepSession;
    }

    public final void runStopLogic() {
        HostActivity activity = fragment.getActivity();
        Object unwrapped = activity != null ? SAFExtensionKt.unwrapActivity(activity) : null;
        // A SearchEntryActivity host always sets enter_search and ends the session, whatever
        // keepSession says.
        if (unwrapped instanceof SearchEntryActivity) {
            ExploreFeedListViewModel.enterSource = "enter_search";
            ExploreSessionTracker.onLeaveExplore();
        } else {
            ActivityHolder holder = ActivityTracker.getCurrentHolder();
            Object current = holder != null ? holder.getActivity() : null;
            // A current ExploreCardHost sets click_explore_card and leaves the session open.
            // Otherwise exit_explore_tab is set, and the session ends unless keepSession is true.
            if (current instanceof ExploreCardHost) {
                ExploreFeedListViewModel.enterSource = "click_explore_card";
            } else {
                ExploreFeedListViewModel.enterSource = "exit_explore_tab";
                if (!keepSession) {
                    ExploreSessionTracker.onLeaveExplore();
                }
            }
        }
        fragment.clearPendingState(null);
        LiveData state = SharedPendingState.state;
        // The fragment's observer is removed before the value is set to null, so this fragment is
        // not notified of the reset. LiveData.setValue requires the main thread, so this task must
        // run there.
        state.removeObserver(fragment.pendingObserver);
        state.setValue(null);
        LifecycleTracker.dispatch(LifecycleEvent.ON_STOP);
        LifecycleTracker.flush();
    }

    @Override
    public final void run() {
        TraceLogger.begin("BaseExploreFeedFragment@68ec.onStop$1");
        try {
            runStopLogic();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("BaseExploreFeedFragment@68ec.onStop$1");
    }
}
