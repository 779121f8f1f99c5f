/*
 * Suspended state for FollowingListViewModel.onRefresh. It keeps the view model, the value the
 * call resumes with, a label and one saved _03YV value. When resumed, it re-enters onRefresh with
 * itself inside a trace section, and the value onRefresh gives back is returned.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._03YV;
import X._0ACI;

import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowingListViewModel;

@_0ACI(c = "com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowingListViewModel", f = "FollowingListViewModel.kt", l = {373, 147, 154}, m = "onRefresh")
public final class FollowingRefreshContinuation extends _03X5 {
    // Holds a _03YV value that onRefresh saves here across a suspension.
    public _03YV spilledState;
    public Object result;
    public int label;
    public final FollowingListViewModel viewModel;

    public FollowingRefreshContinuation(FollowingListViewModel viewModel2, _03X3<? super FollowingRefreshContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FollowingListViewModel@13fb.onRefresh$1");
        this.result = obj;
        // Sets the sign bit of label before re-entering, so onRefresh can tell it is being resumed
        // with this object rather than called afresh.
        this.label |= Integer.MIN_VALUE;
        Object onRefresh = this.viewModel.onRefresh(this);
        TraceLogger.end("FollowingListViewModel@13fb.onRefresh$1");
        return onRefresh;
    }
}
