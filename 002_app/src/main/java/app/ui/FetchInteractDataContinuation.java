/*
 * Holds the suspended state of the view model's fetchInteractData call and re-enters that call on
 * resumption. By Kotlin coroutine convention, the label and result fields are read by
 * fetchInteractData to decide where to continue. invokeSuspend stores the incoming result, marks
 * the label and calls fetchInteractData again with this same object. Trace markers wrap the
 * re-entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel", f = "RepostInteractListViewModel.kt", l = {281}, m = "fetchInteractData")
public final class FetchInteractDataContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RepostInteractListViewModel viewModel;

    public FetchInteractDataContinuation(RepostInteractListViewModel repostInteractListViewModel, Continuation<? super FetchInteractDataContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = repostInteractListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RepostInteractListViewModel@3304.fetchInteractData$1");
        this.result = obj;
        // Setting the sign bit follows the Kotlin convention that tells the suspend function it is
        // being resumed with this existing continuation and is not being called fresh.
        this.label |= Integer.MIN_VALUE;
        Object fetchInteractData = this.viewModel.fetchInteractData(this);
        TraceLogger.end("RepostInteractListViewModel@3304.fetchInteractData$1");
        return fetchInteractData;
    }
}
