/*
 * Resumes a suspended onRefresh call of SelectorTabContactListVM. When the awaited work completes,
 * the Kotlin coroutine machinery calls invokeSuspend, which records the result, marks the label
 * and re-enters onRefresh with this same continuation, all within one trace span.
 */
package app.ui;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorTabContactListVM;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorTabContactListVM", f = "SelectorTabContactListVM.kt", l = 73, m = "onRefresh")
public final class OnRefreshContinuation2 extends ContinuationImpl {
    /**
     * The view model whose onRefresh is re-entered on resumption.
     */
    public final SelectorTabContactListVM owner;
    /**
     * Value produced by the awaited call, left here for onRefresh to pick up when it runs again.
     */
    public Object result;
    /**
     * Suspension point that onRefresh resumes from. It is read and advanced by that method, not by
     * this class.
     */
    public int label;

    public OnRefreshContinuation2(SelectorTabContactListVM vm, Continuation<? super OnRefreshContinuation2> continuation) {
        super((Continuation) continuation);
        this.owner = vm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SelectorTabContactListVM@8fd7.onRefresh$1");
        this.result = obj;
        // The sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.onRefresh(this);
        // The trace span closes only after onRefresh returns, whether it finished or suspended
        // again.
        TraceLogger.end("SelectorTabContactListVM@8fd7.onRefresh$1");
        return outcome;
    }
}
