/*
 * Hands a captured BatchDetailList to an optional callback inside a two-argument suspend block.
 * create copies the callback and the list into a new instance for the given continuation. invoke
 * then runs that copy at once through invokeSuspend, with Unit as the resumed result.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.model.BatchDetailList;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.nimblecard.tako.vm.NimbleVM$queryBatchAweme$1$1", f = "NimbleVM.kt", l = {}, m = "invokeSuspend")
public final class NimbleVmBatchCallback extends SuspendBlock implements Function2 {
    public final Function1<BatchDetailList, Unit> $callback;
    // Passed to the callback exactly as the constructor received it, with no checks.
    public final BatchDetailList $detailList;

    public NimbleVmBatchCallback(Function1<? super BatchDetailList, Unit> callback, BatchDetailList detailList, CoroutineContinuation<? super NimbleVmBatchCallback> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$callback = (Function1<BatchDetailList, Unit>) callback;
        this.$detailList = detailList;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new NimbleVmBatchCallback(this.$callback, this.$detailList, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is Unit.INSTANCE when the callback ran and null when there was none, so a
        // caller can tell the two cases apart by the returned value.
        Unit unit;
        TraceLogger.begin("NimbleVM@82c8.queryBatchAweme$1$1");
        CoroutineState.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        Function1<BatchDetailList, Unit> callback = this.$callback;
        if (callback != null) {
            callback.invoke(this.$detailList);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceLogger.end("NimbleVM@82c8.queryBatchAweme$1$1");
        return unit;
    }
}
