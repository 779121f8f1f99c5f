/*
 * Carries the suspended state of ToplivePageListViewModel.fetchList between suspension points.
 * invokeSuspend stores the value it was resumed with, marks the resume by setting the sign bit of
 * mask, and calls fetchList again with this object, inside a trace begin/end pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.toplive.vm.ToplivePageListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// compiled from: ToplivePageListViewModel.kt
@DebugMetadata(c = "com.ss.android.ugc.aweme.toplive.vm.ToplivePageListViewModel", f = "ToplivePageListViewModel.kt", l = {104,
        106}, m = "fetchList")
public final class FetchListContinuation extends ContinuationImpl {
    public final ToplivePageListViewModel model;
    public Object result;
    public int mask;
    public boolean hasMore;

    public FetchListContinuation(ToplivePageListViewModel toplivePageListViewModel, Continuation<? super FetchListContinuation> continuation) {
        super((Continuation) continuation);
        this.model = toplivePageListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ToplivePageListViewModel@1c07.fetchList$1");
        this.result = obj;
        this.mask |= Integer.MIN_VALUE;
        // Re-enters fetchList with false as its first argument on every resume; whatever fetchList
        // returns, including a suspension marker, goes back unchanged.
        Object value = this.model.fetchList(false, this);
        TraceLogger.end("ToplivePageListViewModel@1c07.fetchList$1");
        return value;
    }
}
