/*
 * Reports a successful show to a three-argument callback from inside a two-argument suspend block.
 * The callback receives TRUE, the milliseconds elapsed since $startTime, and "success". create
 * copies the callback and the start time into a new instance, and invoke runs that copy at once.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.common.utils.TakoEnterUtil$checkPreloadAndShow$2$1", f = "TakoEnterUtil.kt", l = {}, m = "invokeSuspend")
public final class ShowSuccessContinuation extends SuspendBlock implements Function2 {
    public final Callback3<Boolean, Long, String, Unit> $callback;
    // Start time on the System.currentTimeMillis clock, which the elapsed value is measured
    // against.
    public final long $startTime;

    public ShowSuccessContinuation(Callback3<? super Boolean, ? super Long, ? super String, Unit> callback, long startTime, CoroutineContinuation<? super ShowSuccessContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$callback = (Callback3<Boolean, Long, String, Unit>) callback;
        this.$startTime = startTime;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ShowSuccessContinuation(this.$callback, this.$startTime, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoEnterUtil@4341.checkPreloadAndShow$2$1");
        CoroutineState.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        // A start of 5000 and a now of 5400 give an elapsed value of 400. $callback must not be
        // null.
        this.$callback.invoke(Boolean.TRUE, BoxingUtils.boxLong(System.currentTimeMillis() - this.$startTime), "success");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoEnterUtil@4341.checkPreloadAndShow$2$1");
        return unit;
    }
}
