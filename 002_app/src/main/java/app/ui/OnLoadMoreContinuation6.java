/*
 * Suspension frame for the view model's load-more path: it keeps the view model, the last resumed
 * value and a state label, and on resumption re-enters loadMore with itself as the continuation,
 * inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationViewModel",
    f = "BaseCheckupRelationViewModel.kt", l = 54, m = "onLoadMore$suspendImpl")
public final class OnLoadMoreContinuation6<S, B extends RelationPage<S>> extends ContinuationImpl {
    public Object result;
    public int label;
    public final BaseCheckupRelationViewModel<S, B> model;

    public OnLoadMoreContinuation6(BaseCheckupRelationViewModel<S, B> model,
                            Continuation<? super OnLoadMoreContinuation6> completion) {
        super((Continuation) completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object completion) {
        TraceLogger.beginSection("BaseCheckupRelationViewModel@6eb9.onLoadMore$1");
        this.result = completion;
        // Setting the sign bit marks this frame as resuming, so the suspend implementation it is
        // handed to can recognise and reuse it.
        this.label |= Integer.MIN_VALUE;
        Object outcome = BaseCheckupRelationViewModel.loadMore(this.model, null, this);
        TraceLogger.endSection("BaseCheckupRelationViewModel@6eb9.onLoadMore$1");
        return outcome;
    }
}
