/*
 * Continuation for UserCardListViewModel.onLoadMoreSuspendImpl. On resume it saves the value
 * handed in, flags label and calls that static method with the stored model and this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.usercard.vm.UserCardListViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.relation.usercard.vm.UserCardListViewModel", f = "UserCardListViewModel.kt", l = 409, m = "onLoadMore$suspendImpl")
public final class OnLoadMoreContinuation extends ContinuationImpl {
    public final UserCardListViewModel model;
    public int label;
    public Object result;

    public OnLoadMoreContinuation(UserCardListViewModel model, Continuation<? super OnLoadMoreContinuation> continuation) {
        this.model = model;
        super((Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        MethodTracer.begin("UserCardListViewModel@982.onLoadMore$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The call is static, so the view model is passed explicitly as the first argument.
        Object value = UserCardListViewModel.onLoadMoreSuspendImpl(this.model, null, this);
        MethodTracer.end("UserCardListViewModel@982.onLoadMore$1");
        return value;
    }
}
