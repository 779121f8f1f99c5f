/*
 * A suspend lambda that reports the outcome of a carry preload. It captures a reporter callback, a
 * success flag, a shared in-flight ref and a start time. When run, it derives a status string and
 * an elapsed time from these, hands a CarryPreloadResult to the reporter, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.preload.TakoCarryPreloadProviderImpl$ensureCarryFirstAnswer$1$2", f = "TakoCarryPreloadProviderImpl.kt", l = {}, m = "invokeSuspend")
public final class EnsureCarryFirstAnswerContinuation extends SuspendLambda implements Function2 {
    public EnsureCarryFirstAnswerContinuation(final Function1<? super CarryPreloadResult, Unit> reporter, final boolean success, final BooleanRef inflightRef, final long startTime, Continuation<? super EnsureCarryFirstAnswerContinuation> completion) {
        super(2, (Continuation) completion);
        this.reporter = reporter;
        this.succeeded = success;
        this.inflightRef = inflightRef;
        this.startTime = startTime;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new EnsureCarryFirstAnswerContinuation(reporter, succeeded, inflightRef, startTime, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The call goes through create, so the captured reporter, flag, ref and start time carry
        // over to the instance that actually runs.
        return ((EnsureCarryFirstAnswerContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("TakoCarryPreloadProviderImpl@fddf.ensureCarryFirstAnswer$1$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The checks run in order. A failure gives "failed" whatever the ref holds. On success, a
        // set in-flight ref gives "wait_inflight", and otherwise "built". For example,
        // succeeded=true with inflightRef.element=false yields "built".
        String status = !succeeded ? "failed" : inflightRef.element ? "wait_inflight" : "built";
        // The elapsed time is measured when this body runs, not when the lambda was built. A
        // startTime of 1000 with a current clock of 1250 reports 250.
        CarryPreloadResult preloadResult = new CarryPreloadResult(status, System.currentTimeMillis() - startTime);
        reporter.invoke(preloadResult);
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("TakoCarryPreloadProviderImpl@fddf.ensureCarryFirstAnswer$1$2");
        return unit;
    }

    public final Function1<? super CarryPreloadResult, Unit> reporter;
    public final boolean succeeded;
    // The ref's element is read only inside invokeSuspend, so any change made to the shared ref
    // before the lambda runs affects the reported status.
    public final BooleanRef inflightRef;
    public final long startTime;
}
