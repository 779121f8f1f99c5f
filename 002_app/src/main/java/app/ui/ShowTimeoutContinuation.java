/*
 * Reports a timed-out show to a three-argument callback from inside a two-argument suspend block.
 * The callback receives TRUE, the milliseconds elapsed since $startTime, and "timeout". create
 * copies the callback and the start time into a new instance, and invoke runs that copy at once.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.common.utils.TakoEnterUtil$checkPreloadAndShow$2$3", f = "TakoEnterUtil.kt", l = {}, m = "invokeSuspend")
public final class ShowTimeoutContinuation extends SuspendBlock implements Function2 {
    public final Callback3<Boolean, Long, String, Unit> $callback;
    // Start time on the System.currentTimeMillis clock, which the elapsed value is measured
    // against.
    public final long $startTime;

    public ShowTimeoutContinuation(Callback3<? super Boolean, ? super Long, ? super String, Unit> callback, long startTime, CoroutineContinuation<? super ShowTimeoutContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$callback = (Callback3<Boolean, Long, String, Unit>) callback;
        this.$startTime = startTime;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ShowTimeoutContinuation(this.$callback, this.$startTime, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoEnterUtil@4341.checkPreloadAndShow$2$3");
        CoroutineState.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        // The first argument is TRUE here as well, so only the third argument, "timeout", tells
        // this report apart from ShowSuccessContinuation.
        this.$callback.invoke(Boolean.TRUE, BoxingUtils.boxLong(System.currentTimeMillis() - this.$startTime), "timeout");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoEnterUtil@4341.checkPreloadAndShow$2$3");
        return unit;
    }
}
