/*
 * Carries the suspended state of the view model's doRefresh between resumptions, and calls
 * doRefresh again with itself when it is resumed.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel", f = "ShareContactListViewModel.kt", l = {177, 191}, m = "doRefresh")
public final class DoRefreshContinuation extends ContinuationImpl {
    public SharePanelRequest state;
    public Object result;
    public int label;
    public final ShareContactListViewModel model;

    public DoRefreshContinuation(ShareContactListViewModel shareContactListViewModel, Continuation<? super DoRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.model = shareContactListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShareContactListViewModel@dcfa.doRefresh$1");
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so doRefresh carries on
        // with this object and its saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object doRefresh = this.model.doRefresh(this);
        TraceLogger.end("ShareContactListViewModel@dcfa.doRefresh$1");
        return doRefresh;
    }
}
