/*
 * Passes a captured Throwable to an optional error callback inside a two-argument suspend block.
 * create copies the throwable and the callback into a new instance for the given continuation, and
 * invoke runs that copy's invokeSuspend.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.nimblecard.tako.vm.NimbleVM$queryBatchAweme$1$2", f = "NimbleVM.kt", l = {}, m = "invokeSuspend")
public final class NimbleVmErrorCallback extends SuspendBlock implements Function2 {
    public final Function1<Throwable, Unit> $onError;
    public final Throwable $throwable;

    // Parameters arrive as throwable, continuation, onError, and create keeps that order.
    public NimbleVmErrorCallback(Throwable throwable, CoroutineContinuation continuation, Function1 onError) {
        super(2, continuation);
        this.$onError = onError;
        this.$throwable = throwable;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new NimbleVmErrorCallback(this.$throwable, continuation, this.$onError);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Unit.INSTANCE is returned if onError ran and null if it was absent, which mirrors
        // NimbleVmBatchCallback.
        Unit unit;
        TraceLogger.begin("NimbleVM@82c8.queryBatchAweme$1$2");
        CoroutineState.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        Function1<Throwable, Unit> onError = this.$onError;
        if (onError != null) {
            onError.invoke(this.$throwable);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceLogger.end("NimbleVM@82c8.queryBatchAweme$1$2");
        return unit;
    }
}
