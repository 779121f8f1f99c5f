/*
 * Passes a captured Throwable to an optional error callback from inside a two-argument suspend
 * block. The constructor stores the throwable and the callback, and create copies both into a new
 * instance bound to the given continuation. invoke then runs that copy's invokeSuspend, which
 * calls onError with the throwable and returns Unit.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.handler.MallHistoryRecordHandler$loadAsync$2$1", f = "MallHistoryRecordHandler.kt", l = {}, m = "invokeSuspend")
public final class MallHistoryLoadErrorContinuation extends SuspendBlock implements Function2 {
    public final Function1<Throwable, Unit> $onError;
    public final Throwable $t;

    // Parameters arrive as throwable, continuation, onError, and create passes them in that same
    // order.
    public MallHistoryLoadErrorContinuation(Throwable throwable, CoroutineContinuation continuation, Function1 onError) {
        super(2, continuation);
        this.$onError = onError;
        this.$t = throwable;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new MallHistoryLoadErrorContinuation(this.$t, continuation, this.$onError);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MallHistoryRecordHandler@be23.loadAsync$2$1");
        CoroutineState.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        Function1<Throwable, Unit> onError = this.$onError;
        // When onError is null the block only traces, and the result is Unit either way.
        if (onError != null) {
            onError.invoke(this.$t);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MallHistoryRecordHandler@be23.loadAsync$2$1");
        return unit;
    }
}
