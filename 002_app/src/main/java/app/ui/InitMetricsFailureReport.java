/*
 * Suspend lambda that reports initialization metrics as failed. invoke ignores its first argument,
 * creates a fresh instance carrying the same helper and the given continuation, and runs the body.
 * The body rethrows a failed resume value, then calls helper.report(false) inside a trace section
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Reports the failed initialization metrics for [InitMetricsHelper.reportFailure].
@DebugMetadata(f = "InitMetricsHelper.kt", l = {}, m = "invokeSuspend", c = "com.bytedance.im.core.metric.InitMetricsHelper$reportFailure$1")
public final class InitMetricsFailureReport extends SuspendLambda implements Function2 {
    // The metrics helper whose report method is called; a null helper makes the body throw
    // NullPointerException.
    public final InitMetricsHelper helper;

    public InitMetricsFailureReport(InitMetricsHelper initMetricsHelper, Continuation<? super InitMetricsFailureReport> continuation) {
        super(2, (Continuation) continuation);
        this.helper = initMetricsHelper;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitMetricsFailureReport(helper, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitMetricsFailureReport) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InitMetricsHelper@8acf.reportFailure$1");
        CoroutineIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // false selects the failure report, and this lambda never passes true.
        this.helper.report(false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InitMetricsHelper@8acf.reportFailure$1");
        return unit;
    }
}
