/*
 * Suspension frame for the view model's refresh path: it keeps the view model, the last resumed
 * value and a state label, and on resumption re-enters refresh with itself as the continuation,
 * inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationViewModel",
    f = "BaseCheckupRelationViewModel.kt", l = 36, m = "onRefresh$suspendImpl")
public final class OnRefreshContinuation5<S, B extends RelationPage<S>> extends ContinuationImpl {
    public Object result;
    public int label;
    public final BaseCheckupRelationViewModel<S, B> model;

    public OnRefreshContinuation5(BaseCheckupRelationViewModel<S, B> model,
                           Continuation<? super OnRefreshContinuation5> completion) {
        super((Continuation) completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object completion) {
        TraceLogger.beginSection("BaseCheckupRelationViewModel@6eb9.onRefresh$1");
        this.result = completion;
        // Setting the sign bit marks this frame as resuming, so the suspend implementation it is
        // handed to can recognise and reuse it.
        this.label |= Integer.MIN_VALUE;
        Object outcome = BaseCheckupRelationViewModel.refresh(this.model, this);
        TraceLogger.endSection("BaseCheckupRelationViewModel@6eb9.onRefresh$1");
        return outcome;
    }
}
