/*
 * Runs a captured Runnable once inside a two-argument suspend block, between the begin and end
 * trace calls. create copies the Runnable into a new instance for the given continuation, and
 * invoke runs that copy's invokeSuspend at once, which returns Unit after run finishes.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.feed.experiment.CommerceFluencyOptimizationExperiment$opReportPlayAudioLog$1", f = "CommerceFluencyOptimizationExperiment.kt", l = {}, m = "invokeSuspend")
public final class ReportPlayAudioContinuation extends SuspendBlock implements Function2 {
    public final Runnable $action;

    public ReportPlayAudioContinuation(Runnable runnable, CoroutineContinuation<? super ReportPlayAudioContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$action = runnable;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ReportPlayAudioContinuation(this.$action, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CommerceFluencyOptimizationExperiment@ecfc.opReportPlayAudioLog$1");
        CoroutineState.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        // $action is not null-checked, so a null Runnable throws NullPointerException here before
        // the trace end.
        this.$action.run();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommerceFluencyOptimizationExperiment@ecfc.opReportPlayAudioLog$1");
        return unit;
    }
}
