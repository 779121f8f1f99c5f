/*
 * Resumes a suspended onLoadMore call of SelectorTabContactListVM. When the awaited work
 * completes, the Kotlin coroutine machinery calls invokeSuspend, which records the result, marks
 * the label and re-enters onLoadMore with this same continuation, all within one trace span.
 */
package app.ui;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorTabContactListVM;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorTabContactListVM", f = "SelectorTabContactListVM.kt", l = 89, m = "onLoadMore")
public final class OnLoadMoreContinuation3 extends ContinuationImpl {
    /**
     * The view model whose onLoadMore is re-entered on resumption.
     */
    public final SelectorTabContactListVM owner;
    /**
     * Value produced by the awaited call, left here for onLoadMore to pick up when it runs again.
     */
    public Object result;
    /**
     * Suspension point that onLoadMore resumes from. It is read and advanced by that method, not
     * by this class.
     */
    public int label;

    public OnLoadMoreContinuation3(SelectorTabContactListVM vm, Continuation<? super OnLoadMoreContinuation3> continuation) {
        super((Continuation) continuation);
        this.owner = vm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SelectorTabContactListVM@8fd7.onLoadMore$1");
        this.result = obj;
        // The sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.onLoadMore(null, this);
        // The trace span closes only after onLoadMore returns, whether it finished or suspended
        // again.
        TraceLogger.end("SelectorTabContactListVM@8fd7.onLoadMore$1");
        return outcome;
    }
}
