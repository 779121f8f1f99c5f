/*
 * Suspended state for FollowingListViewModel.serveCachedFirstPage. It keeps the view model, the
 * resume value, a label and the FollowingRelationState in use. Resuming re-enters
 * serveCachedFirstPage with this object inside a trace section and returns what that call gives
 * back.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowingListViewModel;
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.states.FollowingRelationState;

@_0ACI(c = "com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowingListViewModel", f = "FollowingListViewModel.kt", l = {199}, m = "serveCachedFirstPage")
public final class FollowingCachedPageContinuation extends _03X5 {
    // FollowingRelationState saved here by serveCachedFirstPage so it is still available after the
    // suspension.
    public FollowingRelationState relationState;
    public Object result;
    public int label;
    public final FollowingListViewModel viewModel;

    public FollowingCachedPageContinuation(FollowingListViewModel viewModel2, _03X3<? super FollowingCachedPageContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FollowingListViewModel@13fb.serveCachedFirstPage$1");
        this.result = obj;
        // The sign bit on label lets serveCachedFirstPage recognise this object as a resumption
        // rather than a new call.
        this.label |= Integer.MIN_VALUE;
        Object serveCachedFirstPage = this.viewModel.serveCachedFirstPage(this);
        TraceLogger.end("FollowingListViewModel@13fb.serveCachedFirstPage$1");
        return serveCachedFirstPage;
    }
}
