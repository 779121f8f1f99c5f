/*
 * Coroutine body that scrolls a RecyclerView back to its first item. create copies the view into
 * an instance bound to the given continuation. invoke builds that instance and calls
 * invokeSuspend, which runs without suspending and returns Unit.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.ui.adapter.SharePanelHeadAdapter$expandAggregationContacts$1$1", f = "SharePanelHeadAdapter.kt", l = {}, m = "invokeSuspend")
public final class ScrollToTopContinuation extends SuspendLambda implements Function2 {
    // May be null. In that case invokeSuspend only returns Unit.
    public final RecyclerView recyclerView;

    public ScrollToTopContinuation(RecyclerView recyclerView, Continuation<? super ScrollToTopContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.recyclerView = recyclerView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ScrollToTopContinuation scrollToTopContinuation = new ScrollToTopContinuation(this.recyclerView, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) scrollToTopContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollToTopContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("SharePanelHeadAdapter@c417.expandAggregationContacts$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Position 0 is the first adapter item, and scrollToPosition jumps there without
            // animation.
            recyclerView.scrollToPosition(0);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("SharePanelHeadAdapter@c417.expandAggregationContacts$1$1");
        return unit;
    }
}
