/*
 * Holds the suspended state of the view model's onRefresh call and re-enters that call on
 * resumption. invokeSuspend stores the incoming result, marks the label and calls onRefresh again
 * with this same object. By Kotlin coroutine convention, onRefresh reads label and result to
 * resume where it stopped. Trace markers wrap each re-entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel", f = "RepostInteractListViewModel.kt", l = {261, 268}, m = "onRefresh")
public final class OnRefreshContinuation6 extends ContinuationImpl {
    public int label;
    public Object result;
    public final RepostInteractListViewModel viewModel;

    public OnRefreshContinuation6(RepostInteractListViewModel repostInteractListViewModel, Continuation<? super OnRefreshContinuation6> continuation) {
        super((Continuation) continuation);
        this.viewModel = repostInteractListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RepostInteractListViewModel@3304.onRefresh$1");
        this.result = obj;
        // The sign bit marks this call as a resumption, so onRefresh reuses this continuation
        // instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        Object onRefresh = this.viewModel.onRefresh(this);
        TraceLogger.end("RepostInteractListViewModel@3304.onRefresh$1");
        return onRefresh;
    }
}
