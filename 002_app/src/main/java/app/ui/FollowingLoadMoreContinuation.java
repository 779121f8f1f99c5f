/*
 * Suspended state for FollowingListViewModel.onLoadMore. It keeps the view model, the resume value
 * in data, a label, and a saved int and _03YV. Resuming re-enters onLoadMore inside a trace
 * section and returns whatever that call gives back.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._03YV;
import X._0ACI;

import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowingListViewModel;

@_0ACI(c = "com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowingListViewModel", f = "FollowingListViewModel.kt", l = {373, 236}, m = "onLoadMore")
public final class FollowingLoadMoreContinuation extends _03X5 {
    public int spilledInt;
    public _03YV spilledState;
    public Object data;
    public int label;
    public final FollowingListViewModel viewModel;

    public FollowingLoadMoreContinuation(FollowingListViewModel viewModel2, _03X3<? super FollowingLoadMoreContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FollowingListViewModel@13fb.onLoadMore$1");
        this.data = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming passes 0 as the first argument. onLoadMore also receives this object, whose
        // spilledInt field carries an int it saved earlier.
        Object onLoadMore = this.viewModel.onLoadMore(0, this);
        TraceLogger.end("FollowingListViewModel@13fb.onLoadMore$1");
        return onLoadMore;
    }
}
