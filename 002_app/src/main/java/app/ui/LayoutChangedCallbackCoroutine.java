/*
 * Wraps a no-argument callback as a two-argument suspend block, so it can run inside a coroutine
 * when a recycler layout change is observed. invoke builds a fresh instance through create, with
 * the same callback and the given completion, then runs invokeSuspend with Unit. invokeSuspend
 * rethrows a failed resumption result, calls the callback once and returns Unit without ever
 * suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@SuspendMetadata(c = "com.ss.android.ugc.profile.business.photo.text.RecyclerLayoutObserver$observerRecyclerViewLayoutChanged$1$1$2", f = "RecyclerLayoutObserver.kt", l = {}, m = "invokeSuspend")
public final class LayoutChangedCallbackCoroutine extends SuspendBlock implements Function2 {
    public final Function0<Unit> callback;

    public LayoutChangedCallbackCoroutine(Function0<Unit> function0, ContinuationHandle<? super LayoutChangedCallbackCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.callback = function0;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> continuation) {
        // Each run gets its own instance and continuation, while the callback is shared.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new LayoutChangedCallbackCoroutine(this.callback, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ContinuationBase) (Object) create(value, (ContinuationHandle) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("RecyclerLayoutObserver@4df1.observerRecyclerViewLayoutChanged$1$1$2");
        SuspendMarkers.coroutineSuspended();
        // A failure result passed in is thrown here, before the callback runs.
        ResultUtils.throwOnFailure(result);
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("RecyclerLayoutObserver@4df1.observerRecyclerViewLayoutChanged$1$1$2");
        return unit;
    }
}
